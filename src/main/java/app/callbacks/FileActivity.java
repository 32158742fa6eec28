package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

/** The activity base the app's screens and dialogs are shown from. */
public abstract class FileActivity extends FragmentState {
}
