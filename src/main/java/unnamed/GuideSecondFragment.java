/*
 * Shows one guide page. After the view is created, it sets the guide4 drawable as the image's
 * background. When the view is destroyed, it clears the image's drawable.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seltara.crhtv.R;

public class GuideSecondFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout_ attributes are not applied.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.guide_second, null);
        return v;
    }

    protected ImageView guideImage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        guideImage = (ImageView) view.findViewById(R.id.guide_sec_img);
        // The drawable is set as the view's background, not as its image content.
        guideImage.setBackgroundResource(R.drawable.guide4);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onDestroyView() {
        super.onDestroyView();
        if (!AppUtils.isNull(guideImage)) {
            // setImageDrawable(null) clears only the image content. The background set in
            // onViewCreated is not changed here.
            guideImage.setImageDrawable(null);
        }
    }

}
