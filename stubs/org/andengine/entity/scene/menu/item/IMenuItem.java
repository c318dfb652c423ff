// Engine stand-in (org.andengine, not the real library): an item of a MenuScene.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.IEntity;

public interface IMenuItem extends IEntity {
    int getID();

    void onSelected();

    void onUnselected();
}
