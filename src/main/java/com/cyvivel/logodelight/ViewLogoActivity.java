/*
 * Shows one logo image, loaded from the "image_url" intent extra, in a zoomable view and saves it
 * as a PNG in the public Downloads directory. Glide delivers the decoded bitmap asynchronously
 * into imageBmp, which the download button later hands to saveFile. On Android M and later the
 * download first asks for WRITE_EXTERNAL_STORAGE, and onRequestPermissionsResult re-enters
 * onDownloadBtnClicked once it is granted. A successful save starts the destroy-session action of
 * DestroySessionIntentService and returns to MainActivity.
 */
package com.cyvivel.logodelight;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.otaliastudios.zoom.ZoomImageView;
import com.cyvivel.logodelight.service.DestroySessionIntentService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ViewLogoActivity extends AppCompatActivity {

    @BindView(R.id.image)
    ZoomImageView imageView;
    /**
     * Stays null until Glide's onResourceReady runs.
     */
    private Bitmap imageBmp;
    private String logoName;

    /**
     * Request code sent with the storage permission request to identify its result.
     */
    final private int REQUEST_WRITE_EXTERNAL_CODE = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_logo);
        ButterKnife.bind(this);
        String imgUrl=getIntent().getStringExtra("image_url");
        logoName=getIntent().getStringExtra("logo_name");
        // Loads a Bitmap rather than a Drawable so the same object can both be shown and later
        // written out by saveFile; the placeholder shows until onResourceReady runs.
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .centerCrop()
                .placeholder(R.mipmap.placeholder)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                        imageBmp=resource;
                    }

                    // Nothing is done when Glide clears the load, so imageBmp and the view keep
                    // their last bitmap.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


    }

    @OnClick(R.id.btn_back)
    public void onBackBtnClicked(View view){
        // Finishes this screen the same way the system back key does.
        super.onBackPressed();
    }

    @OnClick(R.id.btn_download)
    public void onDownloadBtnClicked(View view){

        // Runtime permission requests exist only from API 23 (M); earlier versions grant the
        // manifest permission at install, so the check is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_CODE);
                // Returns without saving; the save is retried from onRequestPermissionsResult
                // after the user answers the dialog.
                return;
            }
        }
        // The millisecond timestamp keeps repeated downloads of the same logo from overwriting
        // each other, for example a logoName of "acme" gives "acme_<millis>.png"; a missing extra
        // makes the name start with "null".
        String fileName=logoName+"_"+new Date().getTime()+".png";
        if(saveFile(imageBmp,fileName)){
            // The session ends and the stack returns to MainActivity only after a successful
            // write; a failed save leaves the user here to try again.
            DestroySessionIntentService.startActionDestroySession(this);
            Toast.makeText(this, R.string.logo_downloaded,Toast.LENGTH_LONG).show();
            Intent intent= new Intent(getApplicationContext(),MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity in
            // the task, so back does not return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    /**
     * Returns false when the logo has not loaded yet or on any file error, so the caller stays on
     * this screen. The quality value is ignored for PNG, which is lossless.
     */
    public boolean saveFile(Bitmap bm, String fileName) {
        if (bm == null) {
            return false;
        }
        try {
            File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            // Creates the file, or replaces one with the same name.
            FileOutputStream out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was cancelled, and it is handled like a
        // denial.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            // Passes null as the view, which onDownloadBtnClicked never reads.
            onDownloadBtnClicked(null);
        } else {
            Toast.makeText(this, R.string.location_permission_denied, Toast.LENGTH_LONG).show();
        }
    }
}
