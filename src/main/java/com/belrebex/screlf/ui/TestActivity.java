package com.belrebex.screlf.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Debug screen opened from the table editor's title.
 */
public class TestActivity extends AppCompatActivity {
}
