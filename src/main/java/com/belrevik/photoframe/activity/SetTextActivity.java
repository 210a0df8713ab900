/*
 * Runs a text-editing screen where the user types text and styles it with a color from a sideways
 * list, a font from the "fonts" asset folder, an opacity bar and a shadow bar. All styling is
 * applied straight to the EditText as it changes. The picks are also kept in the shared textColor
 * and fontPath fields, which the Done button reads. The four tool buttons each show at most one of
 * the three panels and highlight themselves through highlightTab. Done returns the text, color and
 * font path to the caller as result extras; back finishes without setting a result.
 */
package com.belrevik.photoframe.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.adapter.FontAdapter;
import app.model.SharedState;
import com.belrevik.photoframe.R;

import java.io.IOException;

public class SetTextActivity extends AppCompatActivity implements FontAdapter.FontCallback, ColorAdapter.ColorSelectionListener, View.OnClickListener {
    /**
     * Starts fully opaque (alpha byte 0xFF). The color list, the opacity bar and the shadow bar
     * all read or write this field, and Done returns whatever it holds at that moment.
     */
    public int textColor = 0xFFA93226;
    public AssetManager assetManager;
    public EditText inputText;
    public RecyclerView colorView;
    public ImageView colorButton;
    public ImageView fontStyleButton;
    public ImageView textButton;
    public ImageView shadowButton;
    public RelativeLayout colorPanel;
    public RelativeLayout shadowPanel;
    public RecyclerView fontView;
    /**
     * Holds the latest listing of the "fonts" asset folder; adapter positions are taken as indexes
     * into a listing in this same order.
     */
    public String[] fontNames;
    public RelativeLayout fontPanel;
    public ImageView doneButton;
    /**
     * Asset-relative path returned on Done if no font is ever picked; onFontSelected replaces it
     * with "fonts/" plus the chosen file name.
     */
    public String fontPath = "fonts/f12.TTF";
    public SeekBar shadowSeekBar;
    public SeekBar colorSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_text);
        this.textButton = (ImageView) findViewById(R.id.text);
        this.textButton.setOnClickListener(this);
        this.colorView = (RecyclerView) findViewById(R.id.color_view);
        this.inputText = (EditText) findViewById(R.id.inputType);
        this.fontStyleButton = (ImageView) findViewById(R.id.font_style);
        this.fontStyleButton.setOnClickListener(this);
        this.colorButton = (ImageView) findViewById(R.id.color_btn);
        this.colorButton.setOnClickListener(this);
        this.shadowButton = (ImageView) findViewById(R.id.shadow_btn);
        this.shadowButton.setOnClickListener(this);
        this.fontPanel = (RelativeLayout) findViewById(R.id.font_temp);
        this.colorPanel = (RelativeLayout) findViewById(R.id.color_temp);
        this.fontView = (RecyclerView) findViewById(R.id.font_view);
        this.shadowPanel = (RelativeLayout) findViewById(R.id.shadow_temp);
        RecyclerView shadowView = (RecyclerView) findViewById(R.id.shadow_view);
        this.shadowSeekBar = (SeekBar) findViewById(R.id.seekbar_shadow);
        this.colorSeekBar = (SeekBar) findViewById(R.id.seekbarcolor_op);
        // Must be set before initFontList runs below, because that method lists fonts through this
        // field.
        this.assetManager = getAssets();
        this.doneButton = (ImageView) findViewById(R.id.done_text);
        this.doneButton.setOnClickListener(this);
        ImageView backButton = (ImageView) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        // Both list setups need colorView, fontView and assetManager to be assigned first, so they
        // come after the lookups.
        initColorList();
        initFontList();
        this.shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // One progress value sets the blur radius and both offsets, so progress 5 gives a
                // 5 px blur shifted 5 right and 5 down, in the current textColor with its alpha.
                // At progress 0 the radius is 0, which removes the shadow.
                SetTextActivity.this.inputText.setShadowLayer(progress, progress, progress, SetTextActivity.this.textColor);
            }
        });
        this.colorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress becomes the alpha of the picked color, and Done returns it with that
                // alpha.
                SetTextActivity.this.textColor = Color.argb(progress, Color.red(SetTextActivity.this.textColor), Color.green(SetTextActivity.this.textColor), Color.blue(SetTextActivity.this.textColor));
                // For example, progress 128 turns 0xFFA93226 into 0x80A93226: only the alpha byte
                // changes, and the red, green and blue parts stay as they were.
                SetTextActivity.this.inputText.setTextColor(SetTextActivity.this.textColor);
            }
        });
    }

    public void initColorList() {
        // The activity is passed in and implements ColorSelectionListener, whose onColorSelected3
        // below takes the picked color.
        ColorAdapter adapter = new ColorAdapter(this, SharedState.colors);
        // The colors scroll sideways in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.colorView.setLayoutManager(manager);
        this.colorView.setAdapter(adapter);
    }

    @Override
    public void onColorSelected3(int color) {
        this.inputText.setTextColor(color);
        // A picked color replaces the whole value, alpha included, so an opacity set earlier is
        // lost until the opacity bar moves again.
        this.textColor = color;
    }

    /**
     * Lists the folder again and stores the result in the field. On IOException the field keeps
     * its earlier value, which may be null, and that value is returned.
     */
    public String[] loadFontNames(Activity context) {
        try {
            this.fontNames = context.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.fontNames;
    }

    public void initFontList() {
        try {
            // The adapter below gets this same array plus the "fonts" prefix, so its positions
            // line up with the listing order.
            this.fontNames = this.assetManager.list("fonts");
        } catch (Exception e) {
            e.printStackTrace();
        }
        FontAdapter adapter = new FontAdapter(this, this.fontNames, "fonts");
        // The fonts are laid out four to a row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        this.fontView.setLayoutManager(manager);
        this.fontView.setAdapter(adapter);
    }

    @Override
    public void onFontSelected(int position) {
        // Lists the folder again rather than trusting the field. For example, with a listing of
        // a.ttf, b.ttf and c.ttf, position 2 sets fontPath to "fonts/c.ttf" and loads that file as
        // the typeface.
        String[] fontNames = loadFontNames(this);
        AssetManager assetManager = getAssets();
        this.fontPath = "fonts/" + fontNames[position];
        this.inputText.setTypeface(Typeface.createFromAsset(assetManager, "fonts/" + fontNames[position]));
    }

    // Marks the selected tool button with the accent color and resets the others
    public void highlightTab(int tab) {
        // Tab numbers: 0 is text, 1 is font, 2 is color and 3 is shadow. Any other value leaves
        // every button as it was.
        if (tab == 0) {
            this.textButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            this.colorButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            this.fontStyleButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            this.shadowButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
        } else if (tab == 1) {
            this.fontStyleButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            this.colorButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            this.textButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            this.shadowButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
        } else if (tab == 2) {
            this.fontStyleButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            this.colorButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            this.textButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            this.shadowButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
        } else if (tab == 3) {
            this.fontStyleButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            this.colorButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            this.textButton.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            this.shadowButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void onClick(View v) {
        // Each tool button shows its own panel, hides the other two, then highlights itself. The
        // text button hides all three panels.
        switch (v.getId()) {
            case R.id.color_btn:
                this.fontPanel.setVisibility(View.GONE);
                this.colorPanel.setVisibility(View.VISIBLE);
                this.shadowPanel.setVisibility(View.GONE);
                highlightTab(2);
                return;
            case R.id.done_text:
                Log.e("Fonts", "" + this.fontPath);
                // The incoming intent is reused, so the caller gets its own extras back along with
                // the new ones.
                Intent intent = getIntent();
                // The caller reads "pass" for the text, "color" for the ARGB value including the
                // opacity-bar alpha, and "fonts" for the asset path.
                Bundle bundle = new Bundle();
                bundle.putString("pass", this.inputText.getText().toString());
                bundle.putInt("color", this.textColor);
                bundle.putString("fonts", this.fontPath);
                intent.putExtras(bundle);
                // The result is set before finish so that it reaches the calling activity.
                setResult(RESULT_OK, intent);
                finish();
                return;
            case R.id.font_style:
                this.fontPanel.setVisibility(View.VISIBLE);
                this.colorPanel.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.GONE);
                highlightTab(1);
                return;
            case R.id.shadow_btn:
                this.fontPanel.setVisibility(View.GONE);
                this.colorPanel.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.VISIBLE);
                highlightTab(3);
                return;
            case R.id.text:
                this.colorPanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.shadowPanel.setVisibility(View.GONE);
                // Focus comes first so the keyboard attaches to this field.
                this.inputText.requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(this.inputText, InputMethodManager.SHOW_IMPLICIT);
                highlightTab(0);
                return;
            case R.id.back_btn:
                // No result is set here, so the caller receives RESULT_CANCELED, the Activity
                // default.
                finish();
                return;
            default:
                return;
        }
    }
}
