/*
 * Renders one section's questions. Each row shows a numbered title, a two-column grid of answers
 * from a newly built CheckList3Adapter, and an optional camera image. When an answer is picked,
 * CheckList3Adapter's listener calls back here; this adapter rewrites the choose flags on that
 * question's answers and rebinds the row, and the grid redraws from them. Touching the camera
 * image stores the question id in the static timuId and opens a dialog. The dialog starts the
 * camera or the image picker through the hosting Activity, using REQUEST_CODE_CAMERA or
 * IMAGE_REQUEST_CODE, so the result goes to that Activity.
 */
package com.callano.dragon.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.callano.dragon.R;
import com.callano.dragon.bean.AnswerGson;
import com.callano.dragon.bean.TimuBean;
import com.callano.dragon.listeners.OnItemClickLitener;
import com.callano.dragon.utils.Tools;
import com.callano.dragon.widget.FullyGridLayoutManager;
import com.callano.dragon.widget.dialog.SelectHeadDialog;

import java.util.Calendar;
import java.util.List;

public class CheckList2Adapter extends BaseLoadingAdapter<TimuBean> {
    private Context mContext;
    private List<TimuBean> mLists;
    private static final int ITEM_VIEW_TYPE_HEADER = 0xC;
    private static final int ITEM_VIEW_TYPE_ITEM = 0xD;
    private CheckList3Adapter checkList3Adapter;

    private OnItemClickLitener mOnItemClickLitener;

    private List<AnswerGson> questionList;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CheckList2Adapter(List<TimuBean> datas, Context context) {
        super(datas, context);
        this.mContext = context;
        mLists = datas;
    }

    //刷新数据
    public void setDatas(List<TimuBean> datas) {
        mLists = datas;
        notifyDataSetChanged();
    }

    public TimuBean getItem(int position) {
        return mLists.get(position);
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    /**
     * Position 0 maps to 0xC and the rest to 0xD, yet onCreateDisplayHolder inflates
     * item_check_list2 for either.
     */
    @Override
    public int getDisplayType(int position) {
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDisplayHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_list2, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The timestamp is read once, when the class loads, so every instance and every capture in the
     * process shares this one path.
     */
    public static final String IMAGE_FILE_LOCATION = "file:///sdcard/temp" + Calendar.getInstance().getTimeInMillis() + ".jpg";//temp file
    /**
     * It is passed as EXTRA_OUTPUT, so the camera app writes the full-size photo to that file
     * instead of returning only a thumbnail.
     */
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);//The Uri to store the big bitmap
    private AnswerGson answerGson;

    @Override
    public void onBindData(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Numbering starts at 1, e.g. position 2 with title "Doors" shows "3、Doors".
        holder.tv_item_check_list2_timu.setText((position+1)+"、"+mLists.get(position).getTitle());
        // Answers are laid out two per row; five answers fill three rows, and the last row holds
        // one.
        holder.recycler_view3.setLayoutManager(new FullyGridLayoutManager(context, 2));
        holder.recycler_view3.setHasFixedSize(true);

        // A new answer adapter is built on each bind from this question's list, so a rebind after
        // a choice shows the updated flags.
        checkList3Adapter = new CheckList3Adapter(mLists.get(position).getQuestionList(), context);
        checkList3Adapter.setIsMultiType(true);
        holder.recycler_view3.setAdapter(checkList3Adapter);
        ((SimpleItemAnimator) holder.recycler_view3.getItemAnimator()).setSupportsChangeAnimations(false);
        holder.recycler_view3.getItemAnimator().setChangeDuration(0L);


        checkList3Adapter.setIsLoadMore(false);
        // The callback uses the position captured at bind time and picks the tapped answer by
        // index. For example, with three answers and position3 equal to 1, the flags become false,
        // true, false, and the question is marked as answered.
        checkList3Adapter.setmOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position3) {
                mLists.get(position).setHasChoose(true);
                for (int i = 0; i < mLists.get(position).getQuestionList().size(); i++) {
                    if (i == position3) {
                        mLists.get(position).getQuestionList().get(i).setChoose(true);
                    } else {
                        mLists.get(position).getQuestionList().get(i).setChoose(false);
                    }
                }
                // Rebinding the row runs onBindData again, which rebuilds the grid so the
                // selection shows; CheckList1Adapter turns off the change animation of the list
                // this row sits in.
                notifyItemChanged(position);
            }
        });
        // A stored bitmap is shown; otherwise the camera placeholder.
        if (mLists.get(position).isHasCamera()) {
            holder.iv_item_check_list2_camera.setVisibility(View.VISIBLE);
            if (mLists.get(position).getBitmap()!=null){
                holder.iv_item_check_list2_camera.setImageBitmap(mLists.get(position).getBitmap());
            } else {
                holder.iv_item_check_list2_camera.setImageResource(R.drawable.check_camera_placeholder);
            }
        } else {
            holder.iv_item_check_list2_camera.setVisibility(View.GONE);
        }

        // The view is not clickable and the listener returns false, so of a tap only the down event
        // reaches it, and the dialog opens once.
        holder.iv_item_check_list2_camera.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The id is stored before the dialog opens, so it is already set when the camera
                // or picker is launched.
                timuId = mLists.get(position).getId();
                showHeadDialog();
                return false;
            }
        });

    }

    /**
     * Shared by all instances and overwritten on every camera touch, so it holds only the most
     * recent question's id.
     */
    public static String timuId;

    /**
     * The context must be an Activity, because both choices cast it to start the next screen for a
     * result.
     */
    public void showHeadDialog() {
        final SelectHeadDialog dialog = new SelectHeadDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("选择图片");
        dialog.setOnSelectHeadClickListener(new SelectHeadDialog.OnSelectHeadClick() {
            @Override
            public void onSelectHeadClick(int id) {
                switch (id) {
                    //调用系统的照相机和相册
                    case R.id.slect_head_take_photo:
                        // Without an SD card nothing is launched, but the dialog still closes.
                        if (Tools.hasSdcard()) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        }
                        dialog.dismiss();
                        break;
                    case R.id.slect_head_album:
                        Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                        //设置Intent的Type
                        intent2.setType("image/*");
                        ((Activity) context).startActivityForResult(intent2, IMAGE_REQUEST_CODE);
                        dialog.dismiss();
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Of these codes, only REQUEST_CODE_CAMERA and IMAGE_REQUEST_CODE are passed to
     * startActivityForResult in this adapter.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int CAMERA_REQUEST_CODE = 1;
    public static final int REQUEST_CODE_CAMERA = 0x12;

    /**
     * Holds the question text, the answer grid and the camera image of one row, bound by id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_item_check_list2_timu)
        TextView tv_item_check_list2_timu;
        @Bind(R.id.recycler_view3)
        RecyclerView recycler_view3;
        @Bind(R.id.iv_item_check_list2_camera)
        ImageView iv_item_check_list2_camera;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
