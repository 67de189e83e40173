package com.callano.dragon.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.callano.dragon.R;

/**
 * Chooser between taking a photo and picking one from the album; the listener gets the tapped
 * view id and closes the dialog itself. Cancel closes it.
 */
public class SelectHeadDialog extends Dialog implements View.OnClickListener {

    private OnSelectHeadClick mOnSelectHeadClick;

    public interface OnSelectHeadClick {
        void onSelectHeadClick(int id);
    }

    /**
     * The layout must hold all three ids, or findViewById returns null and setting the listener
     * throws.
     */
    public SelectHeadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_select_head);
        findViewById(R.id.slect_head_take_photo).setOnClickListener(this);
        findViewById(R.id.slect_head_album).setOnClickListener(this);
        findViewById(R.id.slect_head_cancel).setOnClickListener(this);
    }

    public void setOnSelectHeadClickListener(OnSelectHeadClick onSelectHeadClick) {
        this.mOnSelectHeadClick = onSelectHeadClick;
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the dialog here; the other buttons leave closing to the listener.
        if (v.getId() == R.id.slect_head_cancel) {
            dismiss();
        } else if (mOnSelectHeadClick != null) {
            mOnSelectHeadClick.onSelectHeadClick(v.getId());
        }
    }
}
