package com.tornero.oldsong;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that before1's next button opens when appLink is this app's own store page.
 */
public class Activity2 extends AppCompatActivity {
}
