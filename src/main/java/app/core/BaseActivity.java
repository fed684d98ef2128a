package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's screens' common activity type.
 */
public class BaseActivity extends AppCompatActivity {
}
