// Stand-in for the Android Image Cropper's CropImageActivity: shows the image and crops its largest centred rectangle of the asked ratio; see README.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Without a source image it first asks the gallery for one. Crop writes the crop as a PNG to the
 * cache dir and finishes with RESULT_OK and that file's Uri as the result intent's data; back or
 * a cancelled pick finishes with RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {
    private static final int PICK_IMAGE = 200;
    private Uri source;
    private Bitmap image;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        root.addView(crop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        source = savedInstanceState != null ? savedInstanceState.getParcelable(CropImage.EXTRA_SOURCE)
                : getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        if (source != null) {
            showSource();
        } else if (savedInstanceState == null) {
            // Only the gallery is offered here, where the library offers a chooser of camera and
            // gallery.
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CropImage.EXTRA_SOURCE, source);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            source = data.getData();
            showSource();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void showSource() {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        imageView.setImageBitmap(image);
    }

    private void crop() {
        int width = image.getWidth();
        int height = image.getHeight();
        int x = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int y = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int cropWidth = width;
        int cropHeight = height;
        // The crop is fixed here, the largest centred area of ratio x:y, where the library lets
        // the user move and resize a crop window; for example, 400x300 at 1:1 gives 400*1 > 300*1,
        // so cropWidth is 300 and the square starts 50 pixels from the left.
        if (x > 0 && y > 0) {
            if ((long) width * y > (long) height * x) {
                cropWidth = (int) Math.max(1, (long) height * x / y);
            } else {
                cropHeight = (int) Math.max(1, (long) width * y / x);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The Uri goes in the intent's data here, not in the library's result extra, and
        // CropImage.getActivityResult reads it from there.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
