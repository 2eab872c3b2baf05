package com.syneno.snapcial;

public final class R {

	public static final class styleable {
		public static int AnimatedRecyclerView_animationDuration = 0;
		public static int[] AnimatedRecyclerView = {2130968640, 2130969266, 2130969396, 2130969400, 2130969401,
				2130969402};
		public static int AnimatedRecyclerView_gridLayoutManagerColumns = 1;
		public static int AnimatedRecyclerView_layoutAnimation = 2;
		public static int AnimatedRecyclerView_layoutManagerOrientation = 3;
		public static int AnimatedRecyclerView_layoutManagerReverse = 4;
		public static int AnimatedRecyclerView_layoutManagerType = 5;
		public static int AutoFitTextView_maxTextSize = 0;
		public static int[] AutoFitTextView = {2130969593, 2130969612};
		public static int AutoFitTextView_minTextSize = 1;
		public static int BlurView_blurOverlayColor = 0;
		public static int[] BlurView = {2130968730};
		public static int CenteringRecyclerView_ignoreIfCompletelyVisible = 0;
		public static int[] CenteringRecyclerView = {2130969320, 2130969321};
		public static int CenteringRecyclerView_ignoreIfVisible = 1;
		public static int CircleImageView_civ_border_color = 0;
		public static int[] CircleImageView = {2130968845, 2130968846, 2130968847, 2130968848, 2130968849};
		public static int CircleImageView_civ_border_overlay = 1;
		public static int CircleImageView_civ_border_width = 2;
		public static int CircleImageView_civ_circle_background_color = 3;
		public static int CircleImageView_civ_fill_color = 4;
		public static int ColorSeekBar_alphaBarPosition = 0;
		public static int[] ColorSeekBar = {2130968631, 2130968708, 2130968710, 2130968727, 2130968880, 2130968925,
				2130969352, 2130969592, 2130969881, 2130970078};
		public static int ColorSeekBar_barHeight = 1;
		public static int ColorSeekBar_barMargin = 2;
		public static int ColorSeekBar_bgColor = 3;
		public static int ColorSeekBar_colorBarPosition = 4;
		public static int ColorSeekBar_colorSeeds = 5;
		public static int ColorSeekBar_isVertical = 6;
		public static int ColorSeekBar_maxPosition = 7;
		public static int ColorSeekBar_showAlphaBar = 8;
		public static int ColorSeekBar_thumbHeight = 9;
		public static int CropImageView_cropAspectRatioX = 0;
		public static int CropImageView_cropAspectRatioY = 1;
		public static int CropImageView_cropAutoZoomEnabled = 2;
		public static int CropImageView_cropBackgroundColor = 3;
		public static int CropImageView_cropBorderCornerColor = 4;
		public static int CropImageView_cropBorderCornerLength = 5;
		public static int CropImageView_cropBorderCornerOffset = 6;
		public static int CropImageView_cropBorderCornerThickness = 7;
		public static int CropImageView_cropBorderLineColor = 8;
		public static int CropImageView_cropBorderLineThickness = 9;
		public static int CropImageView_cropFixAspectRatio = 10;
		public static int CropImageView_cropFlipHorizontally = 11;
		public static int CropImageView_cropFlipVertically = 12;
		public static int CropImageView_cropGuidelines = 13;
		public static int CropImageView_cropGuidelinesColor = 14;
		public static int CropImageView_cropGuidelinesThickness = 15;
		public static int CropImageView_cropInitialCropWindowPaddingRatio = 16;
		public static int CropImageView_cropMaxCropResultHeightPX = 17;
		public static int CropImageView_cropMaxCropResultWidthPX = 18;
		public static int CropImageView_cropMaxZoom = 19;
		public static int CropImageView_cropMinCropResultHeightPX = 20;
		public static int CropImageView_cropMinCropResultWidthPX = 21;
		public static int CropImageView_cropMinCropWindowHeight = 22;
		public static int CropImageView_cropMinCropWindowWidth = 23;
		public static int CropImageView_cropMultiTouchEnabled = 24;
		public static int CropImageView_cropSaveBitmapToInstanceState = 25;
		public static int CropImageView_cropScaleType = 26;
		public static int CropImageView_cropShape = 27;
		public static int CropImageView_cropShowCropOverlay = 28;
		public static int CropImageView_cropShowProgressBar = 29;
		public static int CropImageView_cropSnapRadius = 30;
		public static int CropImageView_cropTouchRadius = 31;
		public static int[] CropImageView = {2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
				2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
				2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037,
				2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
				2130969046, 2130969047};
		public static int DonutProgress_donut_background_color = 0;
		public static int DonutProgress_donut_circle_starting_degree = 1;
		public static int DonutProgress_donut_finished_color = 2;
		public static int DonutProgress_donut_finished_stroke_width = 3;
		public static int DonutProgress_donut_inner_bottom_text = 4;
		public static int DonutProgress_donut_inner_bottom_text_color = 5;
		public static int DonutProgress_donut_inner_bottom_text_size = 6;
		public static int DonutProgress_donut_inner_drawable = 7;
		public static int DonutProgress_donut_max = 8;
		public static int DonutProgress_donut_prefix_text = 9;
		public static int DonutProgress_donut_progress = 10;
		public static int DonutProgress_donut_show_text = 11;
		public static int DonutProgress_donut_suffix_text = 12;
		public static int DonutProgress_donut_text = 13;
		public static int DonutProgress_donut_text_color = 14;
		public static int DonutProgress_donut_text_size = 15;
		public static int DonutProgress_donut_unfinished_color = 16;
		public static int DonutProgress_donut_unfinished_stroke_width = 17;
		public static int[] DonutProgress = {2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
				2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102,
				2130969103, 2130969104, 2130969105, 2130969106};
		public static int DrawingView_brush = 0;
		public static int DrawingView_brush_color = 1;
		public static int DrawingView_brush_size = 2;
		public static int DrawingView_drawing_background_color = 3;
		public static int[] DrawingView = {2130968758, 2130968759, 2130968760, 2130969124};
		public static int EasyRevealConstraintLayout_clipPathProvider = 0;
		public static int EasyRevealConstraintLayout_hideAnimationDuration = 1;
		public static int[] EasyRevealConstraintLayout = {2130968852, 2130969291, 2130969804};
		public static int EasyRevealConstraintLayout_revealAnimationDuration = 2;
		public static int EasyRevealFrameLayout_clipPathProvider = 0;
		public static int EasyRevealFrameLayout_hideAnimationDuration = 1;
		public static int[] EasyRevealFrameLayout = {2130968852, 2130969291, 2130969804};
		public static int EasyRevealFrameLayout_revealAnimationDuration = 2;
		public static int EasyRevealLinearLayout_clipPathProvider = 0;
		public static int EasyRevealLinearLayout_hideAnimationDuration = 1;
		public static int[] EasyRevealLinearLayout = {2130968852, 2130969291, 2130969804};
		public static int EasyRevealLinearLayout_revealAnimationDuration = 2;
		public static int FastScrollRecyclerView_fastScrollAutoHide = 0;
		public static int FastScrollRecyclerView_fastScrollAutoHideDelay = 1;
		public static int FastScrollRecyclerView_fastScrollPopupBackgroundSize = 2;
		public static int FastScrollRecyclerView_fastScrollPopupBgColor = 3;
		public static int FastScrollRecyclerView_fastScrollPopupPosition = 4;
		public static int FastScrollRecyclerView_fastScrollPopupTextColor = 5;
		public static int FastScrollRecyclerView_fastScrollPopupTextSize = 6;
		public static int[] FastScrollRecyclerView = {2130969190, 2130969191, 2130969195, 2130969196, 2130969197,
				2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
		public static int FastScrollRecyclerView_fastScrollThumbColor = 7;
		public static int FastScrollRecyclerView_fastScrollThumbInactiveColor = 8;
		public static int FastScrollRecyclerView_fastScrollTrackColor = 9;
		public static int FixedAspectRatioFrameLayout_aspectRatioHeight = 0;
		public static int FixedAspectRatioFrameLayout_aspectRatioWidth = 1;
		public static int[] FixedAspectRatioFrameLayout = {2130968665, 2130968666};
		public static int FlexLayout_Layout_layout_bottom = 0;
		public static int FlexLayout_Layout_layout_centerX = 1;
		public static int FlexLayout_Layout_layout_centerY = 2;
		public static int FlexLayout_Layout_layout_height = 3;
		public static int FlexLayout_Layout_layout_left = 4;
		public static int FlexLayout_Layout_layout_right = 5;
		public static int FlexLayout_Layout_layout_top = 6;
		public static int FlexLayout_Layout_layout_width = 7;
		public static int[] FlexLayout_Layout = {2130969406, 2130969407, 2130969408, 2130969467, 2130969470, 2130969473,
				2130969477, 2130969478};
		public static int ImageCropView_gridInnerColor = 0;
		public static int ImageCropView_gridInnerStroke = 1;
		public static int ImageCropView_gridLeftRightMargin = 2;
		public static int ImageCropView_gridOuterColor = 3;
		public static int ImageCropView_gridOuterStroke = 4;
		public static int ImageCropView_setInnerGridMode = 5;
		public static int ImageCropView_setOuterGridMode = 6;
		public static int[] ImageCropView = {2130969264, 2130969265, 2130969267, 2130969268, 2130969269, 2130969842,
				2130969843};
		public static int MagicTextView_foreground = 0;
		public static int MagicTextView_innerShadowColor = 1;
		public static int MagicTextView_innerShadowDx = 2;
		public static int MagicTextView_innerShadowDy = 3;
		public static int MagicTextView_innerShadowRadius = 4;
		public static int MagicTextView_outerShadowColor = 5;
		public static int MagicTextView_outerShadowDx = 6;
		public static int MagicTextView_outerShadowDy = 7;
		public static int MagicTextView_outerShadowRadius = 8;
		public static int[] MagicTextView = {2130969257, 2130969339, 2130969340, 2130969341, 2130969342, 2130969690,
				2130969691, 2130969692, 2130969693, 2130969943, 2130969944, 2130969945, 2130969946, 2130970156};
		public static int MagicTextView_strokeColor = 9;
		public static int MagicTextView_strokeJoinStyle = 10;
		public static int MagicTextView_strokeMiter = 11;
		public static int MagicTextView_strokeWidth = 12;
		public static int MagicTextView_typeface = 13;
		public static int MaxHeightRecyclerView_maxHeightrec = 0;
		public static int[] MaxHeightRecyclerView = {2130969588};
		public static int MobTextView_fontAssetName = 0;
		public static int[] MobTextView = {2130969243};
		public static int NiceImageView_border_color = 0;
		public static int NiceImageView_border_width = 1;
		public static int NiceImageView_corner_bottom_left_radius = 2;
		public static int NiceImageView_corner_bottom_right_radius = 3;
		public static int NiceImageView_corner_radius = 4;
		public static int NiceImageView_corner_top_left_radius = 5;
		public static int NiceImageView_corner_top_right_radius = 6;
		public static int NiceImageView_inner_border_color = 7;
		public static int NiceImageView_inner_border_width = 8;
		public static int NiceImageView_is_circle = 9;
		public static int NiceImageView_is_cover_src = 10;
		public static int NiceImageView_mask_color = 11;
		public static int[] NiceImageView = {2130968736, 2130968737, 2130969005, 2130969006, 2130969007, 2130969008,
				2130969009, 2130969343, 2130969344, 2130969353, 2130969354, 2130969535};
		public static int PagerSlidingTabStrip_dotsColor = 0;
		public static int PagerSlidingTabStrip_pstsDividerColor = 1;
		public static int PagerSlidingTabStrip_pstsDividerPadding = 2;
		public static int PagerSlidingTabStrip_pstsIndicatorColor = 3;
		public static int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
		public static int PagerSlidingTabStrip_pstsIndicatorPaddingLeft = 5;
		public static int PagerSlidingTabStrip_pstsIndicatorPaddingRight = 6;
		public static int PagerSlidingTabStrip_pstsScrollOffset = 7;
		public static int PagerSlidingTabStrip_pstsShouldExpand = 8;
		public static int PagerSlidingTabStrip_pstsTabBackground = 9;
		public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 10;
		public static int PagerSlidingTabStrip_pstsTextAllCaps = 11;
		public static int PagerSlidingTabStrip_pstsUnderlineColor = 12;
		public static int PagerSlidingTabStrip_pstsUnderlineHeight = 13;
		public static int[] PagerSlidingTabStrip = {2130969107, 2130969741, 2130969742, 2130969743, 2130969744,
				2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752,
				2130969753};
		public static int RevealLayout_clipPathProvider = 0;
		public static int RevealLayout_hideAnimationDuration = 1;
		public static int[] RevealLayout = {2130968852, 2130969291, 2130969804};
		public static int RevealLayout_revealAnimationDuration = 2;
		public static int RoundedCornerImageView_cornerBottomDisable = 0;
		public static int RoundedCornerImageView_cornerColor = 1;
		public static int RoundedCornerImageView_cornerLeftDisable = 2;
		public static int RoundedCornerImageView_cornerRadius = 3;
		public static int RoundedCornerImageView_cornerRightDisable = 4;
		public static int RoundedCornerImageView_cornerTopDisable = 5;
		public static int[] RoundedCornerImageView = {2130968989, 2130968990, 2130968996, 2130968997, 2130968998,
				2130969004};
		public static int RoundedHorizontalProgress_backgroundColor = 0;
		public static int RoundedHorizontalProgress_isRounded = 1;
		public static int RoundedHorizontalProgress_progressColor = 2;
		public static int[] RoundedHorizontalProgress = {2130968681, 2130969351, 2130969740};
		public static int RoundedImageView_android_scaleType = 0;
		public static int RoundedImageView_riv_border_color = 1;
		public static int RoundedImageView_riv_border_width = 2;
		public static int RoundedImageView_riv_corner_radius = 3;
		public static int RoundedImageView_riv_corner_radius_bottom_left = 4;
		public static int RoundedImageView_riv_corner_radius_bottom_right = 5;
		public static int RoundedImageView_riv_corner_radius_top_left = 6;
		public static int RoundedImageView_riv_corner_radius_top_right = 7;
		public static int RoundedImageView_riv_mutate_background = 8;
		public static int RoundedImageView_riv_oval = 9;
		public static int RoundedImageView_riv_tile_mode = 10;
		public static int RoundedImageView_riv_tile_mode_x = 11;
		public static int RoundedImageView_riv_tile_mode_y = 12;
		public static int[] RoundedImageView = {16843037, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811,
				2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818};
		public static int SNavigationDrawer_HamMenuIconSize = 0;
		public static int SNavigationDrawer_HamMenuIconTintColor = 1;
		public static int SNavigationDrawer_HamMenuItemSemiTransparentColor = 2;
		public static int SNavigationDrawer_appbarColor = 3;
		public static int SNavigationDrawer_appbarTitleTextColor = 4;
		public static int SNavigationDrawer_appbarTitleTextSize = 5;
		public static int SNavigationDrawer_navigationDrawerBackgroundColor = 6;
		public static int SNavigationDrawer_primaryMenuItemTextColor = 7;
		public static int SNavigationDrawer_primaryMenuItemTextSize = 8;
		public static int SNavigationDrawer_secondaryMenuItemTextColor = 9;
		public static int[] SNavigationDrawer = {2130968577, 2130968578, 2130968579, 2130968658, 2130968659, 2130968660,
				2130969671, 2130969736, 2130969737, 2130969835, 2130969836};
		public static int SNavigationDrawer_secondaryMenuItemTextSize = 10;
		public static int SYSUtil_HorizontalListView_android_divider = 0;
		public static int SYSUtil_HorizontalListView_border_color = 1;
		public static int[] SYSUtil_HorizontalListView = {2130968634, 2130968736, 2130969845, 2130969966};
		public static int SYSUtil_HorizontalListView_shadow = 2;
		public static int SYSUtil_HorizontalListView_sysutil_dividerWidth = 3;
		public static int SearchAnimationToolbar_searchBackgroundColor = 0;
		public static int SearchAnimationToolbar_searchHint = 1;
		public static int SearchAnimationToolbar_subtitle = 2;
		public static int SearchAnimationToolbar_subtitleTextColor = 3;
		public static int SearchAnimationToolbar_title = 4;
		public static int[] SearchAnimationToolbar = {2130969829, 2130969830, 2130969953, 2130969956, 2130970104,
				2130970116};
		public static int SearchAnimationToolbar_titleTextColor = 5;
		public static int ShadowContainer_containerCornerRadius = 0;
		public static int ShadowContainer_containerDeltaLength = 1;
		public static int ShadowContainer_containerShadowColor = 2;
		public static int ShadowContainer_containerShadowRadius = 3;
		public static int ShadowContainer_deltaX = 4;
		public static int ShadowContainer_deltaY = 5;
		public static int ShadowContainer_enable = 6;
		public static int[] ShadowContainer = {2130968964, 2130968965, 2130968966, 2130968967, 2130969074, 2130969075,
				2130969139};
		public static int ShapesImage_shape = 0;
		public static int ShapesImage_shapeDrawable = 1;
		public static int[] ShapesImage = {2130969846, 2130969858};
		public static int ShimmerFrameLayout_angle = 0;
		public static int ShimmerFrameLayout_auto_start = 1;
		public static int ShimmerFrameLayout_base_alpha = 2;
		public static int ShimmerFrameLayout_dropoff = 3;
		public static int ShimmerFrameLayout_duration = 4;
		public static int ShimmerFrameLayout_fixed_height = 5;
		public static int ShimmerFrameLayout_fixed_width = 6;
		public static int ShimmerFrameLayout_intensity = 7;
		public static int ShimmerFrameLayout_relative_height = 8;
		public static int ShimmerFrameLayout_relative_width = 9;
		public static int ShimmerFrameLayout_repeat_count = 10;
		public static int ShimmerFrameLayout_repeat_delay = 11;
		public static int ShimmerFrameLayout_repeat_mode = 12;
		public static int ShimmerFrameLayout_shimmer_auto_start = 13;
		public static int ShimmerFrameLayout_shimmer_base_alpha = 14;
		public static int ShimmerFrameLayout_shimmer_base_color = 15;
		public static int ShimmerFrameLayout_shimmer_clip_to_children = 16;
		public static int ShimmerFrameLayout_shimmer_colored = 17;
		public static int ShimmerFrameLayout_shimmer_direction = 18;
		public static int ShimmerFrameLayout_shimmer_dropoff = 19;
		public static int ShimmerFrameLayout_shimmer_duration = 20;
		public static int ShimmerFrameLayout_shimmer_fixed_height = 21;
		public static int ShimmerFrameLayout_shimmer_fixed_width = 22;
		public static int ShimmerFrameLayout_shimmer_height_ratio = 23;
		public static int ShimmerFrameLayout_shimmer_highlight_alpha = 24;
		public static int ShimmerFrameLayout_shimmer_highlight_color = 25;
		public static int ShimmerFrameLayout_shimmer_intensity = 26;
		public static int ShimmerFrameLayout_shimmer_repeat_count = 27;
		public static int ShimmerFrameLayout_shimmer_repeat_delay = 28;
		public static int ShimmerFrameLayout_shimmer_repeat_mode = 29;
		public static int ShimmerFrameLayout_shimmer_shape = 30;
		public static int ShimmerFrameLayout_shimmer_tilt = 31;
		public static int ShimmerFrameLayout_shimmer_width_ratio = 32;
		public static int[] ShimmerFrameLayout = {2130968635, 2130968678, 2130968714, 2130969128, 2130969129,
				2130969206, 2130969207, 2130969346, 2130969798, 2130969799, 2130969801, 2130969802, 2130969803,
				2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866,
				2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874,
				2130969875, 2130969876, 2130969877, 2130969878, 2130970100};
		public static int ShimmerFrameLayout_tilt = 33;
		public static int ShimmerView_reflectionColor = 0;
		public static int[] ShimmerView = {2130969793};
		public static int SplitView_minSplitBottom = 0;
		public static int SplitView_minSplitTop = 1;
		public static int SplitView_splitRatio = 2;
		public static int[] SplitView = {2130969610, 2130969611, 2130969913};
		public static int StickerView_borderAlpha = 0;
		public static int StickerView_borderColor = 1;
		public static int StickerView_bringToFrontCurrentSticker = 2;
		public static int StickerView_showBorder = 3;
		public static int StickerView_showIcons = 4;
		public static int[] StickerView = {2130968731, 2130968732, 2130968757, 2130969884, 2130969887};
		public static int WaveLoadingView_indicatorColor = 0;
		public static int WaveLoadingView_indicatorName = 1;
		public static int WaveLoadingView_maxHeight = 2;
		public static int WaveLoadingView_maxWidth = 3;
		public static int WaveLoadingView_minHeight = 4;
		public static int WaveLoadingView_minWidth = 5;
		public static int[] WaveLoadingView = {2130969331, 2130969335, 2130969587, 2130969595, 2130969607, 2130969614};

		private styleable() {
		}
	}

	public static final class xml {
		public static int activity_bacground_anim_effect_scene = 2132148224;
		public static int activity_drip_anim_effect_scene = 2132148225;
		public static int activity_spiral_anim_effect_scene = 2132148226;
		public static int activity_tab_effect_scene = 2132148227;
		public static int file_paths = 2132148230;
		public static int network_security_config = 2132148232;
		public static int snpcl_save_folder_paths = 2132148233;

		private xml() {
		}
	}
}
