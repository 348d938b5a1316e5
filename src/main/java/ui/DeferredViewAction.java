package ui;

import android.view.View;
import android.widget.TextView;

public final class DeferredViewAction implements Runnable {
    public final Object owner;
    public final int mode;
    public final View view;

    public DeferredViewAction(Object owner, int mode, View view) {
        this.owner = owner;
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 18:
                // A drop-down row's text is set single-line while it is laid out; after that pass
                // it may wrap onto more lines.
                ((TextView) this.view.findViewById(android.R.id.text1)).setSingleLine(false);
                break;
        }
    }
}
