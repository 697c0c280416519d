/*
 * First guide page: keeps GuideSecondFragment's view setup, then gives guideImage the guide1
 * background, so the superclass must set guideImage.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.seltara.crhtv.R;

public class GuidePage1Fragment extends GuideSecondFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideImage.setBackgroundResource(R.drawable.guide1);
    }
}
