/*
 * Shows each status as a thumbnail with a checkbox and a mask overlay. onCreateViewHolder inflates
 * the item layout into an ImageViewHolder, and bind loads the image with Glide and syncs the
 * checkbox and mask to the item's flags. Glide requests for the holder's context are paused when a
 * holder leaves the window and resumed when one returns.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.Glide;

import repost.share.whatsapp.statussaver.videosave.photosaver.R;

import app.dao.WhatsAppStatus;

import base.BaseRecyclerAdapter;
import base.BaseViewHolder;

import listener.SelectClickListener;

public final class ImageAdapter extends BaseRecyclerAdapter<WhatsAppStatus> {
    public final String folderPath;

    public static final class ImageViewHolder extends BaseViewHolder {

        public final static int viewType = 0;
        public AppCompatCheckBox checkBox;
        public ImageView iconView;
        public View maskView;

        public ImageViewHolder(View view, String folderPath) {
            super(view);

            iconView = itemView.findViewById(R.id.iv_icon);
            checkBox = itemView.findViewById(R.id.checkbox_delete);
            maskView = itemView.findViewById(R.id.mask);
        }

        @Override
        public void onViewAttachedToWindow() {
            // Resumes Glide loading for the whole context, not just this view, once a row is back
            // on screen.
            Glide.with(itemView.getContext()).resumeRequests();
        }

        @Override
        public void onViewDetachedFromWindow() {
            // Pauses every Glide request for the context when any holder detaches; a later attach
            // resumes them.
            Glide.with(itemView.getContext()).pauseRequests();
        }

        @Override
        public void bind(Object data) {
            WhatsAppStatus item = (WhatsAppStatus) data;

            // Null data leaves the views exactly as the previous bind left them.
            if (item != null) {

                // Show the saved copy when there is one, otherwise the original
                if (TextUtils.isEmpty(item.savedPath)) {
                    Glide.with(itemView).load(item.uri).into(iconView);
                } else {
                    Glide.with(itemView).load(item.savedPath).into(iconView);
                }

                // The checkbox is shown only for pinned items, and its checked state mirrors
                // hidden.
                checkBox.setVisibility(item.pinned ? View.VISIBLE : View.GONE);
                checkBox.setChecked(item.hidden);

                // The mask is selected only when the box is both checked and visible, so an
                // unpinned hidden item shows no mask.
                maskView.setSelected(checkBox.isChecked() && checkBox.getVisibility() == View.VISIBLE);

                // A fresh listener on each bind ties clicks to the item currently bound, since
                // holders are reused.
                checkBox.setOnClickListener(new SelectClickListener(item, this));
            }
        }

    }


    public ImageAdapter(Context context, String folderPath) {
        super(context);

        this.folderPath = folderPath;
    }

    @Override
    public BaseViewHolder<WhatsAppStatus> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(itemView, folderPath);
    }

    @Override
    public boolean supportsSelection() {
        return true;
    }
}
