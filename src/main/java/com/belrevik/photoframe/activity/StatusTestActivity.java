/*
 * Builds a text-styling screen: a line of text is previewed in tvText and styled with fonts,
 * colours, background, shadow, border, padding, spacing and size, then captured as a bitmap for
 * the next screen. onCreate binds the views, fills the font grid and colour list, and wires a
 * listener to each slider. Tool clicks come to onClick, which closes open panels, opens the chosen
 * one and sets colorMode. Colour picks and the alpha slider both go through applyColor, which
 * changes only the property named by colorMode. Panels open and close through slideUp and
 * slideDown, which also show and hide imgdown.
 */
package com.belrevik.photoframe.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ColorAdapter2;
import app.adapter.FontPreviewAdapter;
import app.model.SharedState;
import app.view.EditableTextView;

import com.belrevik.photoframe.R;
import com.belrevik.photoframe.common.CustomTextView;
import com.belrevik.photoframe.common.DottedSeekbar;

import java.io.IOException;

/**
 * One activity serves as the click listener for every tool button, takes colour picks from
 * ColorAdapter2 and font picks from FontPreviewAdapter, and watches typing in edittext.
 */
public class StatusTestActivity extends AppCompatActivity implements View.OnClickListener, ColorAdapter2.ColorCallback, FontPreviewAdapter.FontPreviewCallback, TextWatcher {
    /**
     * This is the colour panel (R.id.Llcolor); llTextColor is the text-colour button.
     */
    public LinearLayout Llcolor;
    /**
     * Input field whose whole text is copied into tvText on each change.
     */
    public AutoCompleteTextView edittext;
    /**
     * Result of the last getFontNames call; font positions from the grid and the fixed index used
     * in onCreate are indexes into this listing.
     */
    public String[] filenames;
    public CustomTextView tvText;
    /**
     * gradientColors starts as black to white, and its first entry follows each picked colour.
     */
    public int color = Color.BLACK;
    public RecyclerView colorList;
    public LinearLayout llAddText;
    public LinearLayout llTextstyle;
    public EditableTextView editableTextView;
    public SeekBar seekbarPadding;
    public SeekBar seekbarSpace;
    public SeekBar seekbarSize;
    public RecyclerView itemlist;
    public ImageView imgdown;
    public LinearLayout llbgcolor;
    public CardView Cardtext;
    /**
     * Starts as the default text and is replaced in onCreate by the "text" extra when one is
     * present.
     */
    public String text = SharedState.defaultText;
    /**
     * Shadow offsets are set by seekBarshadow and reused by applyColor, so a new shadow colour
     * keeps the current offset.
     */
    public int shadowDx = 0;
    public int shadowDy = 0;
    /**
     * Fixed shadow blur radius passed to every applyShadow call.
     */
    public int shadowRadius = 6;
    /**
     * Stroke width; borderSeekbar sets it to progress / 10, so progress 15 gives the same 1.5 used
     * at start.
     */
    public float borderWidth = 1.5f;
    /**
     * Names the property that colour picks and alpha changes target. It stays empty until a colour
     * tool is clicked, and applyColor ignores any value it does not know.
     */
    public String colorMode = "";
    /**
     * Track colours of the alpha slider: with index 0 as the picked colour, the bar runs from that
     * colour at progress 0, which is full opacity, toward white.
     */
    public int[] gradientColors = {Color.BLACK, Color.WHITE};
    public LinearLayout llTextColor;
    public ImageView imgback;
    public ImageView imgdone;
    public LinearLayout llshadow;
    public LinearLayout llborder;
    public SeekBar borderSeekbar;
    public DottedSeekbar seekBarshadow;
    public SeekBar seekbar;

    /**
     * Binds the panel and tool views and registers this activity as their click listener. It runs
     * from onCreate after setContentView, because findViewById needs the inflated layout.
     */
    public void initViews() {
        this.Llcolor = (LinearLayout) findViewById(R.id.Llcolor);
        this.edittext = (AutoCompleteTextView) findViewById(R.id.edttext);
        this.imgdown = (ImageView) findViewById(R.id.imgdown);
        this.imgdown.setOnClickListener(this);
        this.llAddText = (LinearLayout) findViewById(R.id.llAddText);
        this.llAddText.setOnClickListener(this);
        this.llTextstyle = (LinearLayout) findViewById(R.id.llTextstyle);
        this.llTextstyle.setOnClickListener(this);
        this.llTextColor = (LinearLayout) findViewById(R.id.llTextColor);
        this.llTextColor.setOnClickListener(this);
        this.llbgcolor = (LinearLayout) findViewById(R.id.llTextbackground);
        this.llbgcolor.setOnClickListener(this);
        this.llshadow = (LinearLayout) findViewById(R.id.llTextshadow);
        this.llshadow.setOnClickListener(this);
        this.llborder = (LinearLayout) findViewById(R.id.llborder);
        llborder.setOnClickListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Hides all three colour-panel sliders so that each tool click starts with none showing; the
     * case for the clicked tool then shows its own.
     */
    public void hideSeekbars() {
        this.seekbar.setVisibility(View.GONE);
        this.seekBarshadow.setVisibility(View.GONE);
        this.borderSeekbar.setVisibility(View.GONE);
    }

    /**
     * Lists the files in the assets "fonts" folder on every call. On IOException it returns
     * whatever an earlier call stored, which is null on the first call.
     */
    public String[] getFontNames(Activity activity) {
        try {
            filenames = activity.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filenames;
    }

    /**
     * position indexes SharedState.colors, the same array given to ColorAdapter2. The pick resets
     * opacity, applies the colour to the current colorMode target and recolours the slider track.
     */
    @Override
    public void onColorSelected(int position) {
        this.color = SharedState.colors[position];
        this.gradientColors[0] = SharedState.colors[position];
        // The slider listener runs only when the progress actually changes. The explicit
        // applyColor below covers the case where it was already 0.
        this.seekbar.setProgress(0);
        applyColor(this.gradientColors[0]);
        // Expects the slider's progress drawable to be a LayerDrawable whose first layer is a
        // GradientDrawable; it is set back so that the bar draws the new colours.
        LayerDrawable progressDrawable = (LayerDrawable) this.seekbar.getProgressDrawable();
        ((GradientDrawable) progressDrawable.getDrawable(0)).setColors(this.gradientColors);
        this.seekbar.setProgressDrawable(progressDrawable);
    }

    @Override
    public void onFontPicked(int position) {
        // Builds the typeface from "fonts/<name>" at the picked position, listing the assets again
        // for each pick.
        this.tvText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + getFontNames(this)[position]));
    }

    /**
     * Each press closes at most one panel, checked in the order colour panel, text card, font
     * grid. Only when none is open does it ask before finishing; NO just closes the dialog. The
     * keyboard and imgdown are hidden on every press.
     */
    @Override
    public void onBackPressed() {
        this.imgdown.setVisibility(View.GONE);
        hideKeyboard();
        if (this.Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(this.Llcolor);
        } else if (this.Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(this.Cardtext);
        } else if (this.itemlist.getVisibility() == View.VISIBLE) {
            slideDown(this.itemlist);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Leave this page ?");
            builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    StatusTestActivity.this.finish();
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            builder.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Sliders are hidden before the switch so that only the one shown by the clicked tool
        // remains.
        hideSeekbars();

        // A click on any view other than the four colour tools slides an open colour panel away.
        // For a colour tool the panel is hidden at once, so that tool's case below finds it hidden
        // and slides it up again with the new slider.
        if ((!(view == this.llTextColor)) && (!(view == this.llbgcolor)) && (!(view == this.llshadow)) && (!(view == this.llborder))) {
            if (this.Llcolor.getVisibility() == View.VISIBLE) {
                slideDown(this.Llcolor);
            }
        } else if (this.Llcolor.getVisibility() == View.VISIBLE) {
            this.Llcolor.setVisibility(View.GONE);
        }

        // slideDown sets GONE only when its animation ends, so the llAddText and llTextstyle cases
        // below still see these views as VISIBLE and call slideDown rather than reopening them.
        if (this.itemlist.getVisibility() == View.VISIBLE) {
            slideDown(this.itemlist);
        }
        if (this.Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(this.Cardtext);
        }
        Intent intent;
        switch (view.getId()) {
            // Captures the styled preview and opens StatusEditActivity. If bitmap creation fails,
            // including with OutOfMemoryError, the error is printed and this screen stays.
            case R.id.imgdone:
                try {
                    this.tvText.setDrawingCacheEnabled(true);
                    // The earlier bitmap is no longer referenced while the new one is allocated.
                    if (SharedState.textBitmap != null) {
                        SharedState.textBitmap = null;
                    }
                    // The bitmap is taken from tvText's drawing cache and passed through
                    // SharedState.textBitmap for StatusEditActivity. The earlier text image is
                    // dropped first.
                    SharedState.textBitmap = Bitmap.createBitmap(this.tvText.getDrawingCache());
                    intent = new Intent(getApplicationContext(), StatusEditActivity.class);
                    startActivity(intent);
                    return;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // imgdown behaves exactly like the back key.
            case R.id.imgdown:
                onBackPressed();
                return;
            // Shows the preview, makes the input focusable and toggles the text card.
            case R.id.llAddText:
                this.tvText.setVisibility(View.VISIBLE);
                this.edittext.setFocusable(true);
                if (this.Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(this.Cardtext);
                    return;
                } else {
                    slideDown(this.Cardtext);
                    return;
                }
            // Text colour and text background (below) both use the alpha slider. Shadow uses the
            // dotted offset slider and border uses the width slider. Each colour tool sets
            // colorMode so that later picks reach its property.
            case R.id.llTextColor:
                this.seekbar.setVisibility(View.VISIBLE);
                if (this.Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(this.Llcolor);
                } else {
                    slideDown(this.Llcolor);
                }
                this.colorMode = "T_color";
                return;
            case R.id.llTextshadow:
                this.seekBarshadow.setVisibility(View.VISIBLE);
                if (this.Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(this.Llcolor);
                } else {
                    slideDown(this.Llcolor);
                }
                this.colorMode = "T_shadowcolor";
                return;
            // Toggles the font grid; picks return through onFontPicked.
            case R.id.llTextstyle:
                if (this.itemlist.getVisibility() != View.VISIBLE) {
                    slideUp(this.itemlist);
                    return;
                } else {
                    slideDown(this.itemlist);
                    return;
                }
            case R.id.llTextbackground:
                this.seekbar.setVisibility(View.VISIBLE);
                if (this.Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(this.Llcolor);
                } else {
                    slideDown(this.Llcolor);
                }
                this.colorMode = "T_bgcolor";
                return;
            case R.id.llborder:
                this.borderSeekbar.setVisibility(View.VISIBLE);
                if (this.Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(this.Llcolor);
                } else {
                    slideDown(this.Llcolor);
                }
                this.colorMode = "T_bcolor";
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_textset);
        this.tvText = (CustomTextView) findViewById(R.id.tvText);
        this.seekBarshadow = (DottedSeekbar) findViewById(R.id.seekBarshadowcolor);
        this.seekbarPadding = (SeekBar) findViewById(R.id.seekbartextpadding);
        this.seekbarSpace = (SeekBar) findViewById(R.id.seekbartextspace);
        this.seekbarSize = (SeekBar) findViewById(R.id.seekbartextsize);
        this.borderSeekbar = (SeekBar) findViewById(R.id.borderSeekbar);
        // Alpha slider for the picked colour, also shown for background colour.
        this.seekbar = (SeekBar) findViewById(R.id.seekBarColorPicker);
        this.colorList = (RecyclerView) findViewById(R.id.Rvcolorlist);
        this.itemlist = (RecyclerView) findViewById(R.id.RvFontlist);
        this.Cardtext = (CardView) findViewById(R.id.Cardtext);
        this.imgback = findViewById(R.id.Imgback);
        this.imgdone = findViewById(R.id.imgdone);
        imgdone.setOnClickListener(this);

        this.editableTextView = new EditableTextView(this);

        Log.e("Status", SharedState.defaultText);
        initViews();
        try {
            Intent intent = getIntent();
            this.text = intent.getStringExtra("text");
            if (this.text == null) {
                this.text = SharedState.defaultText;
                this.editableTextView.addView(this.tvText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The preview shows the text extra, or the picked status line when there is none.
        this.tvText.setText(this.text);

        // The starting font is entry 13 of the fonts listing, so the folder must hold at least
        // fourteen files or this indexing throws.
        this.tvText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + getFontNames(this)[13]));
        this.tvText.setDrawingCacheEnabled(true);
        // Tapping the preview acts like the add-text button and toggles the text card.
        this.tvText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                StatusTestActivity.this.llAddText.performClick();
            }
        });
        // Marks drawn at progress 9, 19 and 29 set the slider's offset segments apart.
        this.seekBarshadow.setDots(new int[]{9, 19, 29});
        this.seekBarshadow.setDotsDrawable(R.drawable.seekbar_line);
        this.seekbarPadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Progress is used directly as padding in pixels on all four sides.
                StatusTestActivity.this.tvText.setPadding(i, i, i, i);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.seekbarSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // TextView letter spacing is measured in ems, so each slider step adds a whole em
                // between letters.
                StatusTestActivity.this.tvText.setLetterSpacing(i);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.seekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // The one-argument setTextSize takes scaled pixels, so progress maps directly to
                // sp.
                StatusTestActivity.this.tvText.setTextSize(i);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.seekBarshadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Each dotted segment of the slider maps to a different shadow offset direction
                // Progress 0 to 9 gives (-10,-10) to (-1,-1); 11 to 19 gives dx = 10 - i and dy =
                // i - 10, so 15 gives (-5,5); 21 to 29 gives (1,-1) to (9,-9); above 30 gives dx =
                // dy = i - 30, so 35 gives (5,5). The equality test must stay ahead of the final
                // else, or 20 would fall through to (-10,-10).
                if (i < 10) {
                    shadowDx = i - 10;
                    shadowDy = i - 10;
                } else if (i == 10 || i == 20 || i == 30) {
                    shadowDx = 0;
                    shadowDy = 0;
                } else if (i < 20 && i > 10) {
                    shadowDx = 10 - i;
                    shadowDy = i - 10;
                } else if (i < 30 && i > 20) {
                    shadowDx = i - 20;
                    shadowDy = 20 - i;
                } else {
                    shadowDx = i - 30;
                    shadowDy = i - 30;
                }
                tvText.setText(tvText.getText().toString());
                tvText.clearShadow();
                // Uses the stored base colour, so any alpha set on the colour slider is not
                // carried into a shadow drawn from here.
                tvText.applyShadow(shadowRadius, shadowDx, shadowDy, color);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Integer progress divided by ten, so 25 gives a stroke of 2.5.
                borderWidth = i / 10.0f;
                tvText.setText(tvText.getText().toString());
                tvText.applyStroke(borderWidth, color);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Higher progress means more transparent. At 50, 0.5 * 255 = 127.5 truncates to
                // 127, giving alpha 255 - 127 = 128; 0 is opaque and 100 is fully clear.
                if (i == 100) {
                    StatusTestActivity.this.setColorAlpha(0);
                } else if (i == 0) {
                    StatusTestActivity.this.setColorAlpha(255);
                } else {
                    StatusTestActivity.this.setColorAlpha(255 - ((int) ((i / 100.0f) * 255.0f)));
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Four-column font grid, with each font previewed on the sample "Abc".
        this.itemlist.setLayoutManager(new GridLayoutManager(this, 4));
        this.itemlist.setHasFixedSize(true);
        FontPreviewAdapter fontPreviewAdapter = new FontPreviewAdapter(this, getFontNames(this), "Abc");
        this.itemlist.setAdapter(fontPreviewAdapter);
        // Horizontal colour strip drawn from SharedState.colors; taps return their position to
        // onColorSelected.
        this.colorList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        this.colorList.setHasFixedSize(true);
        this.colorList.setAdapter(new ColorAdapter2(this, SharedState.colors));
        // The field is cleared before the watcher is attached, so clearing it does not replace the
        // preview text with an empty string.
        this.edittext.setText("");
        this.edittext.addTextChangedListener(this);
        // Sets the spacing slider's state for the starting text before any typing.
        updateSpacingSeekbar(this.text);

        // The top back image finishes at once, without the confirmation the back key shows.
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every edit replaces the preview with the field's full contents, so an empty field leaves
        // the preview empty, and then rechecks whether spacing applies.
        try {

            if (charSequence.toString().length() == 0) {

                this.tvText.setText(String.valueOf(charSequence));
            } else {
                this.tvText.setText(String.valueOf(charSequence));
            }
            updateSpacingSeekbar(charSequence);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the RGB of color and replaces its alpha: 0xFF336699 with alpha 128 becomes 0x80336699.
     */
    public void setColorAlpha(int alpha) {
        applyColor(Color.argb(alpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color)));
    }

    /**
     * Sends one colour to the property named by colorMode; an empty or unknown mode changes
     * nothing.
     */
    public final void applyColor(int color) {
        if (this.colorMode.equals("T_color")) {
            this.tvText.invalidate();
            // A shader on the paint would draw over a flat text colour, so it is removed first.
            this.tvText.getPaint().setShader(null);
            this.tvText.setTextColor(color);
        } else if (this.colorMode.equals("T_bgcolor")) {
            this.tvText.setBackgroundColor(color);
        } else if (this.colorMode.equals("T_shadowcolor")) {
            this.tvText.setText(this.tvText.getText().toString());
            this.tvText.clearShadow();
            this.tvText.applyShadow(this.shadowRadius, this.shadowDx, this.shadowDy, color);
        } else if (this.colorMode.equals("T_bcolor")) {
            this.tvText.setText(this.tvText.getText().toString());
            this.tvText.applyStroke(this.borderWidth, color);
        }
    }

    /**
     * Hides the soft keyboard using edittext's window token; any exception is printed and ignored.
     */
    public void hideKeyboard() {
        try {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Letter spacing is only enabled while the text is plain Basic Latin
    public void updateSpacingSeekbar(CharSequence charSequence) {
        // The scan stops at the first character outside Basic Latin (U+0000 to U+007F). For "café"
        // it stops at 'é' and disables the slider, while an empty string leaves it enabled.
        boolean enabled = true;
        char[] charArray = charSequence.toString().toCharArray();
        int length = charArray.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (Character.UnicodeBlock.of(charArray[i]) != Character.UnicodeBlock.BASIC_LATIN) {
                enabled = false;
                break;
            } else {
                i++;
            }
        }
        if (enabled) {
            this.seekbarSpace.setEnabled(true);
            this.seekbarSpace.setAlpha(1.0f);
            return;
        }
        // A disabled slider is also dimmed to 40% opacity so it looks inactive.
        this.seekbarSpace.setEnabled(false);
        this.seekbarSpace.setAlpha(0.4f);
    }

    /**
     * Hides imgdown at once and sets the view to GONE only when the animation ends, so the view
     * still reports VISIBLE while it slides out.
     */
    public void slideDown(final View view) {
        this.imgdown.setVisibility(View.GONE);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * The view is made visible before animating so that it is drawn as it slides in; imgdown
     * appears only after the animation ends.
     */
    public void slideUp(final View view) {
        view.setVisibility(View.VISIBLE);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(loadAnimation);
        loadAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                StatusTestActivity.this.imgdown.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }
}
