/*
 * Welcome slide page that only inflates its layout. onAttach requires the host context to
 * implement SaveLocationListener and throws otherwise. onCreate reads two optional string
 * arguments but keeps neither.
 */
package app.compass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrilix.smart.gpslocation.share.photostamp.R;

public class WelcomeSlideFragment extends BaseLocationFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the same value the base onCreate has already set.
        activity = getActivity();

        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dg_welcome_slide, container, false);
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check runs at attach, before onCreate, so a host of the wrong type fails at once
        // with a RuntimeException.
        if (!(context instanceof SaveLocationListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


}
