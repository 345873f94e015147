/*
 * Draws a right-aligned row of page dots, using the focused bitmap for currentPosition and the
 * normal one for the rest, with an optional caption on the left cut to fit before the first dot.
 * setPageCount must run first: it loads both bitmaps and creates the Paint, and onDraw draws
 * nothing while normalBitmap is null. setCurrentPosition redraws at once, while setText shows on
 * the next draw. The height is measured from the dot bitmap and the width is taken from the
 * parent.
 */
package com.dravadex.menfan.base.components.lunbo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dravadex.menfan.R;

/**
 * ViewPager指示器焦点指示
 */
public class ViewPgerFocusView extends View {
	// 圆点
	private Bitmap normalBitmap, focusedBitmap;
	// 当前具体位置
	private int currentPosition = 0;
	// 总数量
	private int pageCount;
	/**
	 * 每个小点之间的间隔距离
	 */
	private int itemSpacing = 5;
	private Paint paint;
	/**
	 * These are pixel sizes read in every constructor: paddingLeft is the caption's x,
	 * paddingRight is the gap after the last dot, and textPadding is taken twice from the
	 * caption's room.
	 */
	private int paddingLeft, paddingRight, textPadding;
	private String text = "";
	/**
	 * The caption baseline, recomputed on every draw that has a caption.
	 */
	private int textY = 20;
	private Context context;

	public ViewPgerFocusView(Context context) {
		super(context);
		this.context = context;
		loadDimensions();
	}

	public ViewPgerFocusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		loadDimensions();
	}

	public ViewPgerFocusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		loadDimensions();
	}

	private void loadDimensions() {
		paddingLeft = context.getResources().getDimensionPixelSize(
				R.dimen.viewpager_focusview_paddingleft_size);
		paddingRight = context.getResources().getDimensionPixelSize(
				R.dimen.viewpager_focusview_paddingright_size);
		textPadding = context.getResources().getDimensionPixelSize(
				R.dimen.viewpager_focusview_text_padding_font);
	}
	/**
	 * 设置图片数量
	 */
	public final void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		// A negative count loads nothing. A count of zero loads the bitmaps, but onDraw then draws
		// no dots and no caption, since the caption is drawn in the loop's first pass.
		if (pageCount >= 0) {
			normalBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.page_indicator);
			focusedBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.page_indicator_focused);
			// 设置画板的颜色
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(0xffffffff);
			// 设置paint的对齐方向
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(context.getResources().getDimensionPixelSize(
					R.dimen.lunbo_fontsize));
		}
	}
	/**
	 * 设置文本信息
	 */
	public final void setText(String text) {
		this.text = text;
	}
	/**
	 * 设置当前点的位置
	 */
	public final void setCurrentPosition(int position) {
		currentPosition = position;
		invalidate();
	}

	@Override
	protected  void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (null != normalBitmap) {
			// 定义点的纵向坐标(如果控件的高度显示的不是图片的高度时，此坐标点实在不好把握)
			int top = getHeight() / 2;
			//   定义第一个点的横向坐标
			int initX = getWidth() - (pageCount + 1) * itemSpacing
					- (normalBitmap.getWidth() * pageCount) - paddingRight;
			// For example, with width 480, 3 pages, spacing 5, a 10 px dot and paddingRight 20,
			// initX = 480 - 20 - 30 - 20 = 410. The dots then sit at x = 415, 430 and 445, so the
			// last one ends 5 px before the right padding.
			for (int i = 0; i < pageCount; i++) {
				int left = initX + itemSpacing + (itemSpacing * i);
				left += normalBitmap.getWidth() * i;
				if (i == 0) {
					// The literal string "null" is treated like an empty caption.
					if (text != null && !"".equals(text) && !"null".equals(text)) {
						// The caption's room runs from the left edge to the first dot, less two
						// text paddings.
						int textWidth = left - textPadding * 2;
						// 获取一个中文字的长度
						Rect glyphBounds = new Rect();
						String str = "中";
						paint.getTextBounds(str, 0, str.length(), glyphBounds);
						// Converts the room into a character count using one CJK glyph's width
						// plus 2 px. For example, a left of 200 and textPadding 10 give 180 px,
						// and with a 28 px glyph that is 180 / 30 = 6 characters.
						textWidth = textWidth / (glyphBounds.width() + 2);

						int h = (this.getHeight() - glyphBounds.height()) / 2;
						// Centres the glyph box vertically and puts the baseline at its bottom
						// edge.
						textY = h + glyphBounds.height();

						String drawnText = text;
						if (!"".equals(text) && text.length() > textWidth) {
							// Text longer than the count is cut to two characters fewer than the
							// count, and to nothing when there is room for fewer than two.
							drawnText = text.substring(0, Math.max(0, textWidth - 2));
						}

						canvas.drawText(drawnText, paddingLeft, textY, paint);
					}
				}
				// A currentPosition outside 0 to pageCount - 1 leaves every dot drawn as normal.
				if (i == currentPosition) {
					canvas.drawBitmap(focusedBitmap, left, top, paint);
				} else {
					canvas.drawBitmap(normalBitmap, left, top, paint);
				}
			}
		}
	}

	@Override
	protected  void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		int desWidth = 0;
		if (null != normalBitmap) {
			desWidth = normalBitmap.getWidth();
		}
		// The height is the dot bitmap's width plus 30 px, or just 30 before setPageCount has
		// loaded a bitmap.
		desWidth += 30;
		// The width the parent offers is kept.
		final int width = MeasureSpec.getSize(widthMeasureSpec);// 测量宽度
		setMeasuredDimension(width, desWidth);
	}
}
