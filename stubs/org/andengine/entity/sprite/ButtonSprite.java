// Engine stand-in (org.andengine, not the real library): a sprite that is pressed by a down and
// clicked by an up over it after that down.
package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends Sprite {
    /**
     * This stub has no DISABLED state and no tiles, unlike AndEngine's ButtonSprite, which shows
     * one tile per state and ignores touches while disabled.
     */
    public enum State { NORMAL, PRESSED }

    public interface OnClickListener {
        void onClick(ButtonSprite buttonSprite, float touchAreaLocalX, float touchAreaLocalY);
    }

    private State mState = State.NORMAL;
    private OnClickListener mOnClickListener;

    public ButtonSprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom) {
        super(x, y, textureRegion, vbom);
    }

    public void setOnClickListener(OnClickListener onClickListener) { mOnClickListener = onClickListener; }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        if (sceneTouchEvent.isActionDown()) {
            mState = State.PRESSED;
        } else if (sceneTouchEvent.isActionCancel() || !contains(sceneTouchEvent.getX(), sceneTouchEvent.getY())) {
            mState = State.NORMAL;
        } else if (sceneTouchEvent.isActionUp() && mState == State.PRESSED) {
            mState = State.NORMAL;
            if (mOnClickListener != null)
                mOnClickListener.onClick(this, touchAreaLocalX, touchAreaLocalY);
        }
        return true;
    }
}
