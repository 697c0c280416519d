/*
 * Shows a game's screenshots in a RecyclerView. Each row inflates item_game_pic. The
 * ImageViewHolder keeps the row's SimpleDraweeView so binding only has to hand it the image's url
 * to load.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltara.crhtv.R;
import com.selnofen.service.response.RspGameDetail;

/**
 * 详情页游戏截图
 */

public class GamePicAdapter extends BaseRecyclerAdapter<RspGameDetail.DataBean.ImagesBean> {

    public GamePicAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_game_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RspGameDetail.DataBean.ImagesBean bean = getItem(position);
        // A null item is skipped, so a reused row keeps the image it showed before.
        if (bean != null) {
            // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            imageViewHolder.image.setImageURI(bean.getUrl());
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (SimpleDraweeView) itemView.findViewById(R.id.image);
        }
    }
}
