/*
 * Shows the configured description text and, when the image is tapped, opens the configured link
 * in whichever installed app handles it. Both values come from SplashActivity's stored settings.
 */
package com.tornero.oldsong.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tornero.oldsong.R;

public class go_to extends AppCompatActivity {

    TextView Desc_tx;
    RelativeLayout Button;
    ImageView Image;

    /**
     * Read once when the class loads, not in each onCreate, so a later settings change stays
     * unseen until the process restarts.
     */
    private static String appLink = SplashActivity.getappLink();
    private static String Description = SplashActivity.getDescription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_to);

        Button = findViewById(R.id.monthly);
        Image = findViewById(R.id.requestPurchaseMonthly);
        Desc_tx = findViewById(R.id.remove_ads);
        Desc_tx.setText(Description);

        Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToFun();
            }
        });
    }

    public void goToFun() {
        try {
            // ACTION_VIEW lets the system pick a handler for the URI; if no app can handle it,
            // startActivity throws and the toast reports this instead.
            Uri goUri = Uri.parse(appLink);
            startActivity(new Intent(Intent.ACTION_VIEW, goUri));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(this, R.string.no_app_for_link, Toast.LENGTH_LONG).show();
        }
    }
}
