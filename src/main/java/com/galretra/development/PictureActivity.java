package com.galretra.development;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import image.ImageLoader;
import image.ImageRequest;

/** Shows one wallpaper full size, from the URL in the intent's data. */
public class PictureActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView picture = new ImageView(this);
        setContentView(picture);
        new ImageRequest(ImageLoader.get(this), getIntent().getData()).into(picture, null);
    }
}
