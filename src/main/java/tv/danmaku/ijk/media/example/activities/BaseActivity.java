/*
 * An empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package tv.danmaku.ijk.media.example.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
