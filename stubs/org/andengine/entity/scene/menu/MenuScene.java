// Engine stand-in (org.andengine, not the real library): a scene of menu items. A down or move
// over an item selects it, an up over it calls the click listener.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
    private static final float SPACING = 10;

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene menuScene, IMenuItem menuItem, float menuItemLocalX, float menuItemLocalY);
    }

    private final Camera mCamera;
    private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;
    private IMenuItem mSelectedMenuItem;

    public MenuScene(Camera camera) {
        mCamera = camera;
    }

    public void addMenuItem(IMenuItem menuItem) {
        mMenuItems.add(menuItem);
        attachChild(menuItem);
        registerTouchArea(menuItem);
    }

    public int getMenuItemCount() { return mMenuItems.size(); }

    public IMenuItem getMenuItem(int index) { return mMenuItems.get(index); }

    public void setOnMenuItemClickListener(IOnMenuItemClickListener listener) { mOnMenuItemClickListener = listener; }

    /** Stacks the items top down in the middle of the camera. */
    public void buildAnimations() {
        // In AndEngine this layout is left to the scene's menu animator; this stub has none and
        // places the items itself at once, 10 units apart.
        float height = -SPACING;
        for (IMenuItem item : mMenuItems)
            height += item.getHeight() + SPACING;
        float top = mCamera.getCenterY() + height / 2;
        for (IMenuItem item : mMenuItems) {
            item.setPosition(mCamera.getCenterX(), top - item.getHeight() / 2);
            top -= item.getHeight() + SPACING;
        }
    }

    @Override
    protected boolean onAreaTouched(TouchEvent sceneTouchEvent, ITouchArea touchArea, float localX, float localY) {
        IMenuItem menuItem = (IMenuItem) touchArea;
        if (sceneTouchEvent.isActionDown() || sceneTouchEvent.isActionMove()) {
            if (mSelectedMenuItem != null && mSelectedMenuItem != menuItem)
                mSelectedMenuItem.onUnselected();
            mSelectedMenuItem = menuItem;
            menuItem.onSelected();
        } else if (sceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
            menuItem.onUnselected();
            mSelectedMenuItem = null;
            return mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, localX, localY);
        } else if (sceneTouchEvent.isActionCancel()) {
            menuItem.onUnselected();
            mSelectedMenuItem = null;
        }
        return true;
    }
}
