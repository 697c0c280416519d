/*
 * Thin wrappers: loadImage hands a URL string to SimpleDraweeView.setImageURI, and setViewSelected
 * sets a view's selected state.
 */
package unnamed;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class ViewUtils{

	public static void loadImage(SimpleDraweeView imageView, String url) {
		imageView.setImageURI(url);
	}

	public static void setViewSelected(View rootView, boolean status){
		rootView.setSelected(status);
	}
}
