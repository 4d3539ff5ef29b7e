package vector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Drawable} that draws a list of paths, scaling them to its bounds
 */
public class PathDrawable extends Drawable {

	public int width = 1;
	public int height = 1;
	public int baseWidth;
	public int baseHeight;

	public static final Region scratchRegion = new Region();
	public static final Region maxClipRegion =
			new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);

	public int offsetX = 0;
	public int offsetY = 0;

	public Bitmap bitmap;
	public List<Integer> colors;

	public List<Path> paths;

	public List<Path> originalPaths;
	public List<String> pathStrings;

	/**
	 * Paint used to draw the path in the canvas
	 */
	public Paint paint;

	public boolean bitmapDirty;

	/**
	 * Creates a new empty path drawable
	 * To use it paths need be added with setPathStrings()
	 */
	public PathDrawable() {
		paint = new Paint();

		// Default color
		paint.setColor(0xff11bbff);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
	}

	/**
	 * Defines a new PathDrawable using the provided path data strings
	 *
	 * @param pathStrings The path data strings
	 */
	public void setPathStrings(String... pathStrings) {
		baseWidth = baseHeight = 0;
		this.pathStrings = new ArrayList<String>();
		paths = originalPaths = new ArrayList<Path>();
		for (String path : pathStrings) {
			this.pathStrings.add(path);
			this.originalPaths.add(PathParser.parsePath(path));
		}

		recalculateBounds();
	}

	/**
	 * Scale the Drawable to the given width
	 * This will only work if the PathDrawable is created using pathStrings
	 *
	 * @param width The final width for the Drawable
	 */
	public void scaleToWidth(int width) {
		Rect bounds = getBounds();
		float scale = 1f * width / bounds.width();
		setBounds((int) (bounds.left * scale), (int) (bounds.top * scale), (int) (bounds.right * scale), (int) (bounds.bottom * scale));
	}

	/**
	 * Scale the Drawable to the given height
	 * This will only work if the PathDrawable is created using pathStrings
	 *
	 * @param height The final height for the Drawable
	 */
	public void scaleToHeight(int height) {
		Rect bounds = getBounds();
		float scale = 1f * height / bounds.height();
		setBounds((int) (bounds.left * scale), (int) (bounds.top * scale), (int) (bounds.right * scale), (int) (bounds.bottom * scale));
	}

	public int getWidth() {
		return getBounds().width();
	}

	public int getHeight() {
		return getBounds().height();
	}

	public void recalculateBounds() {
		Integer minTop = null;
		Integer minLeft = null;
		Integer maxRight = null;
		Integer maxBottom = null;

		if (paths != null) {
			for (Path p : paths) {
				scratchRegion.setPath(p, maxClipRegion);
				Rect bounds = scratchRegion.getBounds();
				minTop = Math.min(minTop == null ? bounds.top : minTop, bounds.top);
				minLeft = Math.min(minLeft == null ? bounds.left : minLeft, bounds.left);
				maxRight = Math.max(maxRight == null ? bounds.right : maxRight, bounds.right);
				maxBottom = Math.max(maxBottom == null ? bounds.bottom : maxBottom, bounds.bottom);
			}
		}

		offsetX = minLeft == null ? 0 : minLeft;
		offsetY = minTop == null ? 0 : minTop;
		width = maxRight == null ? 0 : maxRight - offsetX;
		height = maxBottom == null ? 0 : maxBottom - offsetY;

		if (baseWidth == 0) {
			baseWidth = width;
		}
		if (baseHeight == 0) {
			baseHeight = height;
		}

		Rect bounds = getBounds();
		super.setBounds(bounds.left, bounds.top, bounds.left + width, bounds.top + height);
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		Rect bounds = getBounds();

		final int w = bounds.width();
		final int h = bounds.height();

		int prevAlpha = paint.getAlpha();

		if (prevAlpha == 255) {
			canvas.save();
			canvas.translate(bounds.left - offsetX, bounds.top - offsetY);

			if (paths != null) {
				for (int i = 0; i < paths.size(); i++) {
					if (colors != null && i < colors.size()) {
						paint.setColor(colors.get(i));
					}
					canvas.drawPath(paths.get(i), paint);
				}
				paint.setAlpha(255);
			}
			canvas.restore();

		} else { // alpha not 255, need to draw to bitmap first

			ensureBitmap(w, h);

			if (!isBitmapValid()) {
				paint.setAlpha(255);
				redrawBitmap(w, h);
				markBitmapValid();
			}
			paint.setAlpha(prevAlpha);
			canvas.drawBitmap(bitmap, bounds.left, bounds.top, paint);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setBounds(@NonNull Rect bounds) {
		setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		int width = right - left;
		int height = bottom - top;

		if (originalPaths != null && originalPaths.size() > 0 && (width != this.width || height != this.height)) {
			paths = PathParser.scalePaths(1f * width / baseWidth, 1f * height / baseHeight, originalPaths, pathStrings);
			super.setBounds(left, top, right, bottom);
			recalculateBounds();
		} else {
			super.setBounds(left, top, right, bottom);
		}
	}

	public void redrawBitmap(int width, int height) {
		bitmap.eraseColor(Color.TRANSPARENT);
		Canvas canvas = new Canvas(bitmap);
		drawPaths(canvas);
	}

	public void ensureBitmap(int w, int h) {
		if (bitmap == null || !sizeMatches(w, h)) {
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			bitmapDirty = true;
		}
	}

	public boolean isBitmapValid() {
		return !bitmapDirty;
	}

	public void markBitmapValid() {
		bitmapDirty = false;
	}

	public boolean sizeMatches(int w, int h) {
		return w == bitmap.getWidth() && h == bitmap.getHeight();
	}

	private void drawPaths(Canvas canvas) {
		canvas.translate(-offsetX, -offsetY);

		if (paths != null) {
			for (int i = 0; i < paths.size(); i++) {
				if (colors != null && i < colors.size()) {
					paint.setColor(colors.get(i));
				}
				canvas.drawPath(paths.get(i), paint);
			}
		}
	}

	/**
	 * Defines the colors of the paths
	 *
	 * @param colors The colors of the paths
	 */
	public void setColors(int... colors) {
		this.colors = new ArrayList<Integer>();
		for (int color : colors) {
			this.colors.add(color);
		}
		bitmapDirty = true;
	}

	/**
	 * Obtains the paint used to draw the path
	 *
	 * @return The paint
	 */
	public Paint getPaint() {
		return paint;
	}

}
