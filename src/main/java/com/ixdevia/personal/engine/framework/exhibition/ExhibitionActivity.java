/*
 * An empty AppCompat activity with no behaviour of its own.
 */
package com.ixdevia.personal.engine.framework.exhibition;

import androidx.appcompat.app.AppCompatActivity;

public class ExhibitionActivity extends AppCompatActivity {
}
