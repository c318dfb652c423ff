// Engine stand-in (org.andengine, not the real library): the entity type the scenes and modifiers use.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;

/**
 * Unlike the real IEntity, this one extends ITouchArea, so any entity can be a touch area.
 */
public interface IEntity extends ITouchArea {
    float getX();
    float getY();
    void setX(float x);
    void setY(float y);
    void setPosition(float x, float y);
    float getWidth();
    float getHeight();
    void setScale(float scale);
    float getRotation();
    void setRotation(float rotation);
    void setAlpha(float alpha);
    boolean isVisible();
    void setVisible(boolean visible);
    IEntity getParent();
    void setParent(IEntity parent);
    void attachChild(IEntity child);
    boolean detachChild(IEntity child);
    boolean detachSelf();
    int getChildCount();
    IEntity getChildByIndex(int index);
    void registerEntityModifier(IEntityModifier modifier);
    void registerUpdateHandler(IUpdateHandler handler);
    void onUpdate(float secondsElapsed);
}
