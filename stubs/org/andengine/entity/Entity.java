// Engine stand-in (org.andengine, not the real library): the entity tree with anchor-centre placement.
// A child of a sized entity is placed from the parent's bottom-left corner, a child of a size-less
// one from its position; scale works about the centre. Rotation is kept but not used for hits.
// Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
    protected float mX, mY, mWidth, mHeight;
    private float mScale = 1, mRotation;
    private boolean mVisible = true;
    private IEntity mParent;
    private final List<IEntity> mChildren = new ArrayList<IEntity>();
    private final List<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
        this(0, 0);
    }

    public Entity(float x, float y) {
        this(x, y, 0, 0);
    }

    public Entity(float x, float y, float width, float height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setX(float x) { mX = x; }
    public void setY(float y) { mY = y; }
    public void setPosition(float x, float y) { mX = x; mY = y; }
    public float getWidth() { return mWidth; }
    public float getHeight() { return mHeight; }
    public void setScale(float scale) { mScale = scale; }
    public float getRotation() { return mRotation; }
    public void setRotation(float rotation) { mRotation = rotation; }
    /**
     * The alpha is dropped, so it cannot be read back, whereas the real engine keeps it with the
     * colour.
     */
    public void setAlpha(float alpha) { }
    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean visible) { mVisible = visible; }
    public IEntity getParent() { return mParent; }
    public void setParent(IEntity parent) { mParent = parent; }

    /** With nothing drawn, the colour is not kept. */
    public void setColor(Color color) {
    }

    public void attachChild(IEntity child) {
        if (child.getParent() != null)
            throw new IllegalStateException("The entity already has a parent");
        mChildren.add(child);
        child.setParent(this);
    }

    public boolean detachChild(IEntity child) {
        if (!mChildren.remove(child))
            return false;
        child.setParent(null);
        return true;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    public void detachChildren() {
        for (IEntity child : mChildren)
            child.setParent(null);
        mChildren.clear();
    }

    public int getChildCount() { return mChildren.size(); }

    public IEntity getChildByIndex(int index) { return mChildren.get(index); }

    public void registerEntityModifier(IEntityModifier modifier) { mModifiers.add(modifier); }

    public void clearEntityModifiers() { mModifiers.clear(); }

    public void registerUpdateHandler(IUpdateHandler handler) { mUpdateHandlers.add(handler); }

    public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

    public void onUpdate(float secondsElapsed) {
        onManagedUpdate(secondsElapsed);
    }

    /** Modifiers, then update handlers, then children; each list as it stood when the step began. */
    protected void onManagedUpdate(float secondsElapsed) {
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mModifiers)) {
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished())
                mModifiers.remove(modifier);
        }
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
            if (mUpdateHandlers.contains(handler))
                handler.onUpdate(secondsElapsed);
        for (IEntity child : new ArrayList<IEntity>(mChildren))
            child.onUpdate(secondsElapsed);
    }

    /** Drawing hook of the real engine; the stand-in never draws. */
    protected void preDraw(GLState glState, Camera camera) {
    }

    public float[] convertSceneCoordinatesToLocalCoordinates(float sceneX, float sceneY) {
        float[] p = mParent == null ? new float[] { sceneX, sceneY }
                : mParent.convertSceneCoordinatesToLocalCoordinates(sceneX, sceneY);
        // Only position and a single scale are undone here, with no skew as in the real engine.
        // For example, an entity at (100, 50) that is 40 by 20 with scale 2 and no parent maps
        // scene point (120, 50) to local (30, 10), which is inside it.
        return new float[] { (p[0] - mX) / mScale + mWidth / 2, (p[1] - mY) / mScale + mHeight / 2 };
    }

    public boolean contains(float sceneX, float sceneY) {
        float[] local = convertSceneCoordinatesToLocalCoordinates(sceneX, sceneY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        return false;
    }
}
