/*
 * Lets the user build a styled text label and returns it to the caller as a bitmap. The user types
 * the text and picks a font from the app's font assets. Seek bars set size, padding, letter
 * spacing, shadow direction, border width and color transparency. Palette colors go to the text,
 * background, shadow or border, depending on colorTarget, which the four color-panel buttons set.
 * Three bottom panels (the text input card, the font grid and the color panel) slide up and down;
 * onClick closes open panels before toggling the chosen one. On confirmation, saveResult copies
 * the preview's drawing cache into SharedState.textBitmap, sets RESULT_OK and finishes.
 */
package com.belrevik.photoframe.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter2;
import app.adapter.FontPreviewAdapter;
import app.model.SharedState;
import app.view.EditableTextView;

import com.belrevik.photoframe.R;
import com.belrevik.photoframe.common.CustomTextView;
import com.belrevik.photoframe.common.DottedSeekbar;

import java.io.IOException;

/**
 * The activity is its own listener in four roles: click listener for the done, down and panel
 * buttons, palette callback, font-grid callback, and text watcher for textInput.
 */
public class TextsetActivity extends AppCompatActivity implements View.OnClickListener, ColorAdapter2.ColorCallback, FontPreviewAdapter.FontPreviewCallback, TextWatcher {
    public LinearLayout addTextLayout;
    public LinearLayout textStyleLayout;
    public LinearLayout textColorLayout;
    public LinearLayout textBackgroundLayout;
    public LinearLayout textShadowLayout;
    public LinearLayout borderLayout;
    public LinearLayout colorLayout;
    public RecyclerView colorListView;
    public RecyclerView fontListView;
    public DottedSeekbar shadowSeekBar;
    public CustomTextView previewText;
    public AutoCompleteTextView textInput;
    public CardView textCard;
    public ImageView downButton;
    public ImageView backImage;
    public SeekBar paddingSeekBar;
    public SeekBar spacingSeekBar;
    public SeekBar sizeSeekBar;
    public SeekBar borderSeekBar;
    public SeekBar colorSeekBar;
    public ImageView doneButton;
    public String[] fontNames;
    /**
     * Set to "T_color", "T_bgcolor", "T_shadowcolor" or "T_bcolor" by the color-panel buttons;
     * while it is still empty, applyColorToTarget ignores every color.
     */
    public String colorTarget = "";
    public EditableTextView textContainer;
    /**
     * Last palette color picked. The alpha slider uses it as its base color, and the shadow and
     * border seek bars use it when they redraw.
     */
    public int textColor = Color.BLACK;
    public String textContent = "Enter text here";
    /**
     * Shadow offsets and radius are kept in fields so that a later shadow color change redraws
     * with the current direction.
     */
    public int shadowOffsetX = 0;
    public int shadowOffsetY = 0;
    public int shadowRadius = 6;
    /**
     * Derived from borderSeekBar as progress / 10, for example progress 15 gives 1.5.
     */
    public float borderWidth = 1.5f;
    /**
     * Only the first entry changes, to the picked palette color, so the alpha slider's track runs
     * from that color to white.
     */
    public int[] gradientColors = new int[]{Color.BLACK, Color.WHITE};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textset);
        previewText = findViewById(R.id.tvText);
        shadowSeekBar = findViewById(R.id.seekBarshadowcolor);
        paddingSeekBar = findViewById(R.id.seekbartextpadding);
        spacingSeekBar = findViewById(R.id.seekbartextspace);
        sizeSeekBar = findViewById(R.id.seekbartextsize);
        borderSeekBar = findViewById(R.id.borderSeekbar);
        colorSeekBar = findViewById(R.id.seekBarColorPicker);
        colorListView = findViewById(R.id.Rvcolorlist);
        fontListView = findViewById(R.id.RvFontlist);
        textCard = findViewById(R.id.Cardtext);
        backImage = findViewById(R.id.Imgback);
        doneButton = findViewById(R.id.imgdone);
        doneButton.setOnClickListener(this);
        // Created before the intent is read, because the no-extra branch below adds previewText to
        // it.
        textContainer = new EditableTextView(this);
        bindViews();
        try {
            // With no "text" extra the default wording is kept, and the preview is added to
            // textContainer only in that case.
            textContent = getIntent().getStringExtra("text");
            if (textContent == null) {
                textContent = "Enter text here";
                textContainer.addView(previewText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        previewText.setText(textContent);
        // Index 13 is taken from the order AssetManager.list returns, so the fonts folder must
        // hold at least 14 entries.
        String[] fonts = loadFontNames(this);
        AssetManager assetManager = getAssets();
        Typeface typeface = Typeface.createFromAsset(assetManager, "fonts/" + fonts[13]);
        previewText.setTypeface(typeface);
        // Must be on before saveResult reads getDrawingCache; saveResult enables it again anyway.
        previewText.setDrawingCacheEnabled(true);
        // Tapping the preview acts like the add-text button, toggling the input card.
        previewText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTextLayout.performClick();
            }
        });
        // Dots are drawn at progress 9, 19 and 29, close to the values 10, 20 and 30 where the
        // listener below sets a zero shadow offset.
        shadowSeekBar.setDots(new int[]{9, 19, 29});
        shadowSeekBar.setDotsDrawable(R.drawable.seekbar_line);
        paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The same progress is used as pixel padding on all four sides, so the preview
                // grows around the text.
                previewText.setPadding(progress, progress, progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        spacingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // TextView letter spacing is in ems, so each step adds a full em between letters.
                previewText.setLetterSpacing(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The single-argument setTextSize uses sp, so progress maps directly to scaled
                // pixels.
                previewText.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The shadow seek bar is split into segments that each move the shadow in a different direction.
        shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                // Each stretch of ten sets a different diagonal, with positive y pointing down.
                // For 4 the offsets are (-6,-6), up-left. For 15 they are (-5,5), down-left. For
                // 25 they are (5,-5), up-right. For 35 they are (5,5), down-right. Every branch
                // resets the text, clears the old shadow and redraws it in textColor.
                if (i < 10) {
                    shadowOffsetX = shadowOffsetY = i - 10;
                    previewText.setText(previewText.getText().toString());
                    previewText.clearShadow();
                    previewText.applyShadow(shadowRadius, shadowOffsetX, shadowOffsetY, textColor);
                } else if (i == 10 || i == 20 || i == 30) {
                    shadowOffsetX = shadowOffsetY = 0;
                    previewText.setText(previewText.getText().toString());
                    previewText.clearShadow();
                    previewText.applyShadow(shadowRadius, shadowOffsetX, shadowOffsetY, textColor);
                } else if (i < 20 && i > 10) {
                    shadowOffsetX = 10 - i;
                    shadowOffsetY = i - 10;
                    previewText.setText(previewText.getText().toString());
                    previewText.clearShadow();
                    previewText.applyShadow(shadowRadius, shadowOffsetX, shadowOffsetY, textColor);
                } else if (i < 30 && i > 20) {
                    shadowOffsetX = i - 20;
                    shadowOffsetY = 20 - i;
                    previewText.setText(previewText.getText().toString());
                    previewText.clearShadow();
                    previewText.applyShadow(shadowRadius, shadowOffsetX, shadowOffsetY, textColor);
                } else {
                    shadowOffsetX = shadowOffsetY = i - 30;
                    previewText.setText(previewText.getText().toString());
                    previewText.clearShadow();
                    previewText.applyShadow(shadowRadius, shadowOffsetX, shadowOffsetY, textColor);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        borderSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Both branches do the same thing, so a width of 0 at progress 0 is also passed to
                // applyStroke.
                borderWidth = (float) (progress) / 10;
                if (borderWidth > 0) {
                    previewText.setText(previewText.getText().toString());
                    previewText.applyStroke(borderWidth, textColor);
                } else {
                    previewText.setText(previewText.getText().toString());
                    previewText.applyStroke(borderWidth, textColor);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Slider position is inverted into alpha. Progress 0 gives 255 (opaque) and 100
                // gives 0 (transparent). Progress 50 gives 255 - (int)127.5 = 128.
                if (progress == 100)
                    applyAlpha(0);
                else if (progress == 0)
                    applyAlpha(255);
                else
                    applyAlpha(255 - (int) (((float) progress / 100) * 255));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Four-column font grid, each cell previewing "Abc". The adapter gets its own call to
        // loadFontNames, so a picked position indexes the same listing that onFontPicked reloads.
        fontListView.setLayoutManager(new GridLayoutManager(this, 4));
        fontListView.setHasFixedSize(true);
        fontListView.setAdapter(new FontPreviewAdapter(this, loadFontNames(this), "Abc"));
        colorListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorListView.setHasFixedSize(true);
        // Palette positions index SharedState.colors, which onColorSelected reads back.
        colorListView.setAdapter(new ColorAdapter2(this, SharedState.colors));
        // Cleared before the watcher is attached; in the reverse order, onTextChanged would also
        // blank the preview text set above.
        textInput.setText("");
        textInput.addTextChangedListener(this);
        // Checks the starting text so letter spacing is disabled at once for non-Basic-Latin text.
        updateSpacingEnabled(textContent);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this leaves at once with no confirmation dialog.
                finish();
            }
        });
    }

    @Override
    public void onColorSelected(int position) {
        // The chosen color becomes the new base for the alpha slider and the shadow and border
        // redraws.
        textColor = SharedState.colors[position];
        gradientColors[0] = SharedState.colors[position];
        // Resets the slider to fully opaque. If the progress actually changes, the listener
        // applies alpha 255 to the new textColor; the explicit call below covers the case where it
        // was already 0.
        colorSeekBar.setProgress(0);
        applyColorToTarget(gradientColors[0]);
        // Assumes the slider's progress drawable is a LayerDrawable whose first layer is a
        // GradientDrawable; the casts throw otherwise.
        LayerDrawable drawable = (LayerDrawable) colorSeekBar.getProgressDrawable();
        GradientDrawable gradientDrawable = (GradientDrawable) drawable.getDrawable(0);
        gradientDrawable.setColors(gradientColors);
        colorSeekBar.setProgressDrawable(drawable);
    }

    public void hideKeyboard() {
        try {
            // Uses the input field's window token; any failure is only logged.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Letter spacing is only offered while the text is entirely Basic Latin.
    public void updateSpacingEnabled(CharSequence s) {
        // Stops at the first character outside the Basic Latin block. For example "café" disables
        // spacing, because é is in Latin-1 Supplement. Empty text keeps it enabled.
        boolean enabled = true;
        for (char c : s.toString().toCharArray()) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
            if (block != Character.UnicodeBlock.BASIC_LATIN) {
                enabled = false;
                break;
            }
        }
        if (enabled) {
            spacingSeekBar.setEnabled(true);
            spacingSeekBar.setAlpha(1.0f);
        } else {
            // Disabled spacing is shown by dimming the bar to 40% opacity as well.
            spacingSeekBar.setEnabled(false);
            spacingSeekBar.setAlpha(0.4f);
        }

    }

    /**
     * Lists assets/fonts on every call and keeps the result in fontNames. On IOException the
     * previous listing is returned, or null if none was ever loaded.
     */
    public String[] loadFontNames(Activity activity) {
        try {
            fontNames = activity.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fontNames;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onFontPicked(int position) {

        // Reloads the listing so the position matches the order the font adapter was built with.
        String[] fonts = loadFontNames(this);
        AssetManager assetManager = getAssets();
        Typeface typeface = Typeface.createFromAsset(assetManager, "fonts/" + fonts[position]);
        previewText.setTypeface(typeface);
    }

    @Override
    public void onBackPressed() {
        // Closes the open panel with the highest priority: color panel, then text card, then font
        // list. Only when none is open does it ask whether to leave.
        downButton.setVisibility(View.GONE);
        hideKeyboard();
        if (colorLayout.getVisibility() == View.VISIBLE)
            slideDown(colorLayout);
        else if (textCard.getVisibility() == View.VISIBLE)
            slideDown(textCard);
        else if (fontListView.getVisibility() == View.VISIBLE)
            slideDown(fontListView);
        else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("Leave this page ?");
            builder1.setPositiveButton(
                    "YES",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Finishes without setting a result, so the caller gets no bitmap.
                            TextsetActivity.this.finish();
                        }
                    });

            builder1.setNegativeButton(
                    "NO",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Hides all three slider types first, so only the one shown by the matching case below
        // stays visible.
        hideColorControls();
        // For the four color buttons the color panel is hidden at once without animation. The
        // switch below then always slides it up again with the newly chosen control, rather than
        // toggling it shut.
        if (v == textColorLayout || v == textBackgroundLayout || v == textShadowLayout || v == borderLayout) {
            if (colorLayout.getVisibility() == View.VISIBLE)
                colorLayout.setVisibility(View.GONE);
        } else if (colorLayout.getVisibility() == View.VISIBLE)
            slideDown(colorLayout);
        // slideDown sets GONE only when its animation ends. Right after this call the switch still
        // sees the panel as visible, so tapping the button for a panel already open closes it
        // instead of reopening it.
        if (fontListView.getVisibility() == View.VISIBLE)
            slideDown(fontListView);
        if (textCard.getVisibility() == View.VISIBLE)
            slideDown(textCard);
        switch (v.getId()) {
            case R.id.imgdone:
                // Saving is confirmed first; only YES calls saveResult, which then finishes the
                // activity.
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setMessage("Are you sure want to add this name ?");
                builder1.setPositiveButton(
                        "YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                saveResult();
                            }
                        });

                builder1.setNegativeButton(
                        "NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
                break;

            case R.id.imgdown:
                // The down arrow behaves exactly like the back key.
                onBackPressed();

                break;
            case R.id.llAddText:
                previewText.setVisibility(View.VISIBLE);
                // Makes the input field focusable each time the add-text panel is toggled.
                textInput.setFocusable(true);
                if (textCard.getVisibility() != View.VISIBLE)
                    slideUp(textCard);
                else
                    slideDown(textCard);
                break;

            case R.id.llTextstyle:
                if (fontListView.getVisibility() != View.VISIBLE)
                    slideUp(fontListView);
                else
                    slideDown(fontListView);
                break;
            case R.id.llTextColor:
                colorSeekBar.setVisibility(View.VISIBLE);
                if (colorLayout.getVisibility() != View.VISIBLE)
                    slideUp(colorLayout);
                else
                    slideDown(colorLayout);
                // Set after the panel is toggled. Palette picks and alpha changes now recolor the
                // text itself.
                colorTarget = "T_color";
                break;
            case R.id.llTextbackground:
                colorSeekBar.setVisibility(View.VISIBLE);
                if (colorLayout.getVisibility() != View.VISIBLE)
                    slideUp(colorLayout);
                else
                    slideDown(colorLayout);
                colorTarget = "T_bgcolor";
                break;
            case R.id.llTextshadow:
                // The shadow button shows only the shadow direction bar. colorSeekBar stays
                // hidden, so palette picks go to the shadow color with no alpha control.
                shadowSeekBar.setVisibility(View.VISIBLE);
                if (colorLayout.getVisibility() != View.VISIBLE)
                    slideUp(colorLayout);
                else
                    slideDown(colorLayout);
                colorTarget = "T_shadowcolor";
                break;
            case R.id.llborder:
                // The border button shows only the width bar, and palette picks recolor the
                // stroke.
                borderSeekBar.setVisibility(View.VISIBLE);
                if (colorLayout.getVisibility() != View.VISIBLE)
                    slideUp(colorLayout);
                else
                    slideDown(colorLayout);
                colorTarget = "T_bcolor";
                break;
        }
    }

    public void hideColorControls() {
        // Called at the start of every onClick, so switching panels never leaves another panel's
        // slider visible.
        colorSeekBar.setVisibility(View.GONE);
        shadowSeekBar.setVisibility(View.GONE);
        borderSeekBar.setVisibility(View.GONE);
    }

    /**
     * On success, SharedState.textBitmap holds a copy of the preview as drawn, and the caller
     * receives RESULT_OK with an empty intent. On OutOfMemoryError or any other exception the
     * error is logged and the activity stays open with no result set.
     */
    public void saveResult() {
        try {
            previewText.setDrawingCacheEnabled(true);
            // Drops the old bitmap from SharedState before the new copy is allocated, so the old
            // one is not held through SharedState during the copy.
            if (SharedState.textBitmap != null)
                SharedState.textBitmap = null;
            SharedState.textBitmap = Bitmap.createBitmap(previewText.getDrawingCache());
            setResult(RESULT_OK, new Intent());
            finish();
        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps textColor's RGB and replaces only its alpha. For example, red 0xFFFF0000 with alpha
     * 128 becomes 0x80FF0000.
     */
    public void applyAlpha(int alpha) {
        applyColorToTarget(Color.argb(alpha, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
    }

    /**
     * Dispatches on colorTarget; an empty or unknown target changes nothing. Shadow and stroke
     * redraws reuse the current offsets, radius and borderWidth, so only their color changes.
     */
    public final void applyColorToTarget(int color) {
        if (colorTarget.equals("T_color")) {
            previewText.invalidate();
            // A shader on the paint would override the solid text color, so it is removed first.
            previewText.getPaint().setShader(null);
            previewText.setTextColor(color);
        } else if (colorTarget.equals("T_bgcolor")) {
            previewText.setBackgroundColor(color);
        } else if (colorTarget.equals("T_shadowcolor")) {
            previewText.setText(previewText.getText().toString());
            previewText.clearShadow();
            previewText.applyShadow(shadowRadius, shadowOffsetX, shadowOffsetY, color);
        } else if (colorTarget.equals("T_bcolor")) {
            previewText.setText(previewText.getText().toString());
            previewText.applyStroke(borderWidth, color);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (s.toString().length() == 0) {
                previewText.setText(String.valueOf(s));
            } else {
                previewText.setText(String.valueOf(s));
            }
            updateSpacingEnabled(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void slideDown(final View v) {
        // The down arrow hides at once, but the panel stays VISIBLE until the animation ends.
        // Visibility checks made meanwhile still treat it as open.
        downButton.setVisibility(View.GONE);
        Animation bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        v.startAnimation(bottomDown);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });
    }

    public void slideUp(final View v) {
        // Made visible before the animation starts so the slide is seen; the down arrow appears
        // only after the panel has finished sliding in.
        v.setVisibility(View.VISIBLE);
        Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        v.startAnimation(bottomUp);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                downButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the color panel, input field, down arrow and five panel buttons, and registers this
     * activity as their click listener. onCreate calls it before textInput and colorLayout are
     * first used.
     */
    public void bindViews() {
        colorLayout = findViewById(R.id.Llcolor);
        textInput = findViewById(R.id.edttext);
        downButton = findViewById(R.id.imgdown);
        downButton.setOnClickListener(this);
        addTextLayout = findViewById(R.id.llAddText);
        addTextLayout.setOnClickListener(this);
        textStyleLayout = findViewById(R.id.llTextstyle);
        textStyleLayout.setOnClickListener(this);
        textColorLayout = findViewById(R.id.llTextColor);
        textColorLayout.setOnClickListener(this);
        textBackgroundLayout = findViewById(R.id.llTextbackground);
        textBackgroundLayout.setOnClickListener(this);
        textShadowLayout = findViewById(R.id.llTextshadow);
        textShadowLayout.setOnClickListener(this);
        borderLayout = findViewById(R.id.llborder);
        borderLayout.setOnClickListener(this);
    }
}
