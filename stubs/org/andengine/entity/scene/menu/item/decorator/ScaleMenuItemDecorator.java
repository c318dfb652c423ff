// Engine stand-in (org.andengine, not the real library): wraps a menu item, at the item's size,
// and scales it while it is selected.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
    private final IMenuItem mMenuItem;
    private final float mSelectedScale, mUnselectedScale;

    public ScaleMenuItemDecorator(IMenuItem menuItem, float selectedScale, float unselectedScale) {
        super(0, 0, menuItem.getWidth(), menuItem.getHeight());
        mMenuItem = menuItem;
        mSelectedScale = selectedScale;
        mUnselectedScale = unselectedScale;
        menuItem.setPosition(mWidth / 2, mHeight / 2);
        attachChild(menuItem);
        setScale(unselectedScale);
    }

    public int getID() { return mMenuItem.getID(); }

    public void onSelected() {
        setScale(mSelectedScale);
        mMenuItem.onSelected();
    }

    public void onUnselected() {
        setScale(mUnselectedScale);
        mMenuItem.onUnselected();
    }
}
