/*
 * Builds a bar with a rounded gray button at each edge and a logo image between them, loaded from
 * the fixed logo_url. The constructor does all layout and styling and reads the static labels and
 * colors at that moment. Clicks go to one TopBarClickListener: the left button calls leftBtnClick
 * and the right button calls rightBtnClick. mUpdateResults is a separate path that fetches the
 * logo with the blocking getBitmapFromUrl and re-applies the logo size limits.
 */
package com.quavivan.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

@SuppressLint("NewApi")
public class TopBar extends RelativeLayout {
	/**
	 * Both the loader in the constructor and getBitmapFromUrl read this, so a new value only
	 * reaches bars that load the logo after the change.
	 */
	public static String logo_url = "http://logo-host.example/html/logo.png";
	public Button leftBtn;
	public Button rightBtn;
	private ImageView logo;
	private float density;
	public float titleTextSize = 14;
	private TopBarClickListener topBarClickListener;

	private LayoutParams leftBtnLayoutParams;
	private LayoutParams rightBtnLayoutParams;
	private LayoutParams titleLayoutParams;

	public static String titleStr = "冰雪";

	public static int titleBackgroundColor;

	/**
	 * These IDs must differ from each other, because the logo's RelativeLayout rules find the
	 * buttons by ID.
	 */
	public static int LEFT_BTN_ID = 0x000001;
	public static int TITLE_ID = 0x000002;
	public static int RIGHT_BTN_ID = 0x000003;

	/**
	 * The static labels and colors are read once by the constructor; changing them later does not
	 * update a bar that already exists.
	 */
	public static String leftText = "后退";
	public static String rightText = "返回游戏";

	public static int leftTextColor = Color.WHITE;
	public static int rightTextColor = Color.WHITE;
	public static int titleTextColor = Color.WHITE;

	public static Drawable leftBackground;
	public static Drawable rightBackground;

	
	private TextView title;
	
	
	public TopBar(Context context) {
		super(context);
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();

		WindowManager mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		mWindowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);

		// density is pixels per dp and scales only the logo size; for example, 2.0 turns 50dp into
		// 100px.
		density = mDisplayMetrics.density;

		leftBtn = new Button(context);
		rightBtn = new Button(context);
        title = new TextView(context);
        logo = new ImageView(context);
        

		leftBtn.setId(LEFT_BTN_ID);
		rightBtn.setId(RIGHT_BTN_ID);
	    title.setId(TITLE_ID);
		

		leftBtnLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		rightBtnLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		titleLayoutParams = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		leftBtnLayoutParams.addRule(ALIGN_PARENT_LEFT, TRUE);
		// These margins are raw pixels and are not scaled by density.
		leftBtnLayoutParams.setMargins(10, 20, 0, 20);
		leftBtnLayoutParams.addRule(CENTER_VERTICAL, TRUE);
		leftBtnLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);

		
		
		rightBtnLayoutParams.addRule(ALIGN_PARENT_RIGHT, TRUE);
		rightBtnLayoutParams.setMargins(0, 20, 10, 20);
		rightBtnLayoutParams.addRule(CENTER_VERTICAL, TRUE);
		rightBtnLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);

		
		
		
	
		// LEFT_OF and RIGHT_OF name the two buttons, so the logo is held between them.
		titleLayoutParams.setMargins(0, 25, 0, 50);
		titleLayoutParams.addRule(ALIGN_BOTTOM, TRUE);
		titleLayoutParams.addRule(LEFT_OF, RIGHT_BTN_ID);
		titleLayoutParams.addRule(RIGHT_OF, LEFT_BTN_ID);

		titleLayoutParams.addRule(CENTER_VERTICAL, TRUE);
		
		

		addView(leftBtn, leftBtnLayoutParams);
		addView(rightBtn, rightBtnLayoutParams);
		addView(logo, titleLayoutParams);

		// 后退
		GradientDrawable drawable_left = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { 0xffff0000,
						0xff00ff00, 0xff0000ff });// 定义GradientDrawable的渲染数组
		// setColor switches the GradientDrawable to one solid color, so the three-color array does
		// not show and the button draws flat gray with 8px corners.
		drawable_left.setColor(Color.parseColor("#666666"));

		drawable_left.setShape(GradientDrawable.RECTANGLE);

		drawable_left.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		drawable_left.setCornerRadius(8);

		// 返回
		GradientDrawable drawable_right = new GradientDrawable(
				GradientDrawable.Orientation.TL_BR, new int[] { 0xffff0000,
						0xff00ff00, 0xff0000ff });// 定义GradientDrawable的渲染数组
		drawable_right.setColor(Color.parseColor("#666666"));

		drawable_right.setShape(GradientDrawable.RECTANGLE);

		drawable_right.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		drawable_right.setCornerRadius(8);

		
		leftBtn.setBackgroundDrawable(drawable_left);
		leftBtn.setGravity(Gravity.CENTER_HORIZONTAL);
		leftBtn.setText(leftText);
		leftBtn.setTextSize(12);
		leftBtn.setTextColor(leftTextColor);
		leftBtn.setMaxWidth(100);

		rightBtn.setBackgroundDrawable(drawable_right);
		rightBtn.setGravity(Gravity.CENTER_HORIZONTAL);
		rightBtn.setText(rightText);
		rightBtn.setTextSize(12);
		rightBtn.setTextColor(rightTextColor);
		// The right button is kept between 100 and 200 px wide, and a longer label is cut in the
		// middle with an ellipsis.
		rightBtn.setMinWidth(100);
		rightBtn.setMaxWidth(200);
		rightBtn.setEllipsize(TextUtils.TruncateAt.MIDDLE);

	
		// Converts 50dp and 181dp to pixels; at density 1.5 this gives 75 and 271, because the int
		// cast drops the .5 from 271.5.
		logo.setMinimumHeight((int) (50*density));
		logo.setMaxWidth((int) (181*density));
		logo.invalidate(); 
		
	
		
        AsyncImageLoader asyncImageLoader = new AsyncImageLoader();
        
        // A non-null return is applied at once; otherwise the callback sets whatever drawable it
        // is handed on the view it is handed.
        Drawable cachedImage = asyncImageLoader.loadDrawable(logo_url, logo, new AsyncImageLoader.ImageCallback() {
            public void imageLoaded(Drawable imageDrawable, ImageView imageView, String imageUrl) {
            	imageView.setImageDrawable(imageDrawable);
            }
        });
        if (cachedImage != null) {
            logo.setImageDrawable(cachedImage);
        }

		
		leftBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clicks that come before a listener is set are dropped.
				if (topBarClickListener != null)
					topBarClickListener.leftBtnClick();

			}
		});

		rightBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (topBarClickListener != null)
					topBarClickListener.rightBtnClick();

			}
		});

	}
	 final Runnable mUpdateResults = new Runnable() {
		    public void run() {
		    	Bitmap bitmap =getBitmapFromUrl(logo_url);
		    	logo.setImageBitmap(bitmap);
		    
		  
		    	logo.setMinimumHeight((int) (50*density));
				logo.setMaxWidth((int) (181*density));
				logo.invalidate(); 
		    
		    }
		};

	
	/**
	 * Opens logo_url and decodes the whole stream into a bitmap, and the finally block closes the
	 * stream even when decoding throws. Any exception is printed and null is returned, and null is
	 * also the result when the bytes don't decode.
	 */
	private static Bitmap getBitmapFromUrl(String imgUrl) {
        URL url;  
        Bitmap bitmap = null;
        try {  
            url = new URL(logo_url);  
            URLConnection connection = url.openConnection();  
            InputStream is = connection.getInputStream();  
            BufferedInputStream bis = new BufferedInputStream(is);  
            try {
                bitmap = BitmapFactory.decodeStream(bis); 
            } finally {
                bis.close();  
            }
        }catch (Exception e) {  
            e.printStackTrace();  
        }  
        return bitmap;  
    }

	/**
	 * Only one listener is kept; a later call replaces it, and null stops clicks from being
	 * forwarded.
	 */
	public void setTopBarClickListener(TopBarClickListener topBarClickListener) {
		this.topBarClickListener = topBarClickListener;
	}

}
