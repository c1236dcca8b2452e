package com.renlelin.www.qyhmobile.ui.widgets.imagephotoview;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The default implementation of {@link android.view.GestureDetector.OnDoubleTapListener} used by PhotoView
 */
@SuppressLint("NewApi")
public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

	private PhotoViewAttacher attacher;

	/**
	 * Creates the listener bound to the given attacher
	 *
	 * @param photoViewAttacher PhotoViewAttacher to bind to
	 */
	public DefaultOnDoubleTapListener(PhotoViewAttacher photoViewAttacher) {
		setPhotoViewAttacher(photoViewAttacher);
	}

	/**
	 * Allows to change PhotoViewAttacher within range of single instance
	 *
	 * @param newPhotoViewAttacher PhotoViewAttacher to bind to
	 */
	public void setPhotoViewAttacher(PhotoViewAttacher newPhotoViewAttacher) {
		attacher = newPhotoViewAttacher;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		// Without an attacher the tap is reported as not handled.
		if (attacher == null)
			return false;

		ImageView imageView = attacher.getImageView();

		if (null != attacher.getOnPhotoTapListener()) {
			final RectF displayRect = attacher.getDisplayRect();

			if (null != displayRect) {
				final float x = e.getX(), y = e.getY();

				// Check to see if the user tapped on the photo
				if (displayRect.contains(x, y)) {

					// Tap position as a fraction of the photo's drawn size. With left 100, width
					// 400 and x 300, this gives 0.5.
					float xResult = (x - displayRect.left)
							/ displayRect.width();
					float yResult = (y - displayRect.top)
							/ displayRect.height();

					attacher.getOnPhotoTapListener().onPhotoTap(imageView,
							xResult, yResult);
					// A tap on the photo is consumed here, so the view-tap listener does not fire
					// for it.
					return true;
				}
			}

		}
		// Reached when the tap missed the photo or no photo listener or rect is set. The tap still
		// returns false.
		if (attacher.getOnViewTapListener() != null) {
			attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
		}

        return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent ev) {
		if (attacher == null)
			return false;

		try {
			float scale = attacher.getScale();
			float x = ev.getX();
			float y = ev.getY();

			// Double tap toggles between zooms. Below medium it zooms to medium, otherwise it
			// returns to minimum, so maximum is never reached this way.
			if (scale < attacher.getMediumScale()) {
				attacher.setScale(attacher.getMediumScale(), x, y, true);
			} else {
				attacher.setScale(attacher.getMinimumScale(), x, y, true);
			}

		} catch (ArrayIndexOutOfBoundsException e) {
			// Ignored; the double tap is still consumed
		}

		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

}
