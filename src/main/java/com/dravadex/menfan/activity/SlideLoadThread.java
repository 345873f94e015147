/*
 * Builds activity.featuredSlides from the five adSlide fields on a background thread, in order 1
 * to 5, so the list holds five entries unless an exception occurs. A null field becomes a slide
 * with type and category 8. A set field has its image name rewritten in place into a path under
 * the new cover directory. It then sends message 137 to uiHandler and posts a
 * SlideLoadDoneRunnable to handler.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.vo.ADSlideVO;

import java.io.File;
import java.util.ArrayList;

final class SlideLoadThread extends Thread {
	final MainActivity activity;

	SlideLoadThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		try {
			// A fresh list replaces any earlier one before filling starts.
			activity.featuredSlides = new ArrayList<ADSlideVO>();

			// Each of the five blocks below follows this pattern, so a slide's list index is its
			// field number minus one.
			if (activity.adSlide1 == null) {
				ADSlideVO slideVO = new ADSlideVO();
				slideVO.setType(8);// 空页面标志
				slideVO.setCategoryid(8);
				activity.featuredSlides.add(slideVO);
			} else {
				// E.g. image a.jpg with date 20 becomes getNewCoverDir() + "/20/a.jpg" where the
				// separator is a slash; the adSlide object itself is changed.
				activity.adSlide1.setImage(MenFanApplication.getNewCoverDir()
						+ File.separator
						+ activity.adSlide1.getDate()
						+ File.separator + activity.adSlide1.getImage());
				activity.featuredSlides.add(activity.adSlide1);
			}

			if (activity.adSlide2 == null) {
				ADSlideVO slideVO = new ADSlideVO();
				slideVO.setType(8);// 空页面标志
				slideVO.setCategoryid(8);
				activity.featuredSlides.add(slideVO);
			} else {
				activity.adSlide2.setImage(MenFanApplication.getNewCoverDir()
						+ File.separator
						+ activity.adSlide2.getDate()
						+ File.separator + activity.adSlide2.getImage());
				activity.featuredSlides.add(activity.adSlide2);
			}

			if (activity.adSlide3 == null) {
				ADSlideVO slideVO = new ADSlideVO();
				slideVO.setType(8);// 空页面标志
				slideVO.setCategoryid(8);
				activity.featuredSlides.add(slideVO);
			} else {
				activity.adSlide3.setImage(MenFanApplication.getNewCoverDir()
						+ File.separator
						+ activity.adSlide3.getDate()
						+ File.separator + activity.adSlide3.getImage());
				activity.featuredSlides.add(activity.adSlide3);
			}

			if (activity.adSlide4 == null) {
				ADSlideVO slideVO = new ADSlideVO();
				slideVO.setType(8);// 空页面标志
				slideVO.setCategoryid(8);
				activity.featuredSlides.add(slideVO);
			} else {
				activity.adSlide4.setImage(MenFanApplication.getNewCoverDir()
						+ File.separator
						+ activity.adSlide4.getDate()
						+ File.separator + activity.adSlide4.getImage());
				activity.featuredSlides.add(activity.adSlide4);
			}

			if (activity.adSlide5 == null) {
				ADSlideVO slideVO = new ADSlideVO();
				slideVO.setType(8);// 空页面标志
				slideVO.setCategoryid(8);
				activity.featuredSlides.add(slideVO);
			} else {
				activity.adSlide5.setImage(MenFanApplication.getNewCoverDir()
						+ File.separator
						+ activity.adSlide5.getDate()
						+ File.separator + activity.adSlide5.getImage());
				activity.featuredSlides.add(activity.adSlide5);
			}

			if ((activity.featuredSlides != null)
					&& (activity.featuredSlides.size() > 0)) {
				activity.uiHandler
						.sendEmptyMessage(137);
			}

			// initSlidePager runs on handler's thread after 137 is queued; both run unless an
			// exception skips them.
			activity.handler.post(new SlideLoadDoneRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
