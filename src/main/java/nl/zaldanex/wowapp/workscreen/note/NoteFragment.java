/*
 * A screen where the user writes a note for one roadwork and submits it. The submit button is
 * enabled only while the trimmed text is non-empty. A click runs the Saripaar validator, and on
 * success a NoteRequest is built and sent through NoteSubmitter. The network outcome returns in
 * showResult or showError, which stop the progress bar and show a success or failure dialog.
 * Closing the success dialog clears the text.
 */
package nl.zaldanex.wowapp.workscreen.note;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.List;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.notebeans.Comment;
import nl.zaldanex.wowapp.workscreen.beans.notebeans.NoteRequest;
import nl.zaldanex.wowapp.workscreen.beans.notebeans.NoteResponse;

public class NoteFragment extends BaseFragment implements DialogHelper.OneButtonListener, Validator.ValidationListener {
    /**
     * The validator rejects text that is empty after trimming and reports error_empty_fields on
     * this field.
     */
    @Order(1)
    @NotEmpty(trim = true, messageResId = R.string.error_empty_fields)
    private EditText noteText;
    private Button submitButton;
    private View rootView;
    /**
     * Read from the "RoadworkId" argument in onCreateView, so the fragment must be created with an
     * arguments bundle that contains it.
     */
    private int roadworkId;

    /**
     * Created on the first submit and reused for later ones; it is released in onDestroy.
     */
    private NoteSubmitter noteHelper;
    private NoteRequest noteRequest;
    /**
     * The last parsed response for call 5002, which showResultDialog inspects.
     */
    private NoteResponse addCommentResponse;
    private Validator validator;

    @Keep
    private static final String TAG = "NoteFragment";

    public NoteFragment() {
        // Required empty public constructor
    }
    /**
     * Uses the trimmed length, so text of only spaces, such as "   ", leaves the button disabled.
     */
    private void updateSubmitButton()
    {
        String commentText = noteText.getText().toString().trim();
        submitButton.setEnabled(commentText.length()>0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =inflater.inflate(R.layout.fragment_note, container, false);
        noteText=rootView.findViewById(R.id.tvNoteText);
        submitButton=rootView.findViewById(R.id.btnSubmit);
        validator = new Validator(this);
        validator.setValidationListener(this);
        roadworkId = getArguments().getInt("RoadworkId");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting always goes through validation, and the outcome arrives in
                // onValidationSucceeded or onValidationFailed.
                validator.validate();
            }
        });
        // Sets the starting state, which is disabled while the field is empty.
        updateSubmitButton();
        noteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the button after every edit, including the programmatic setText("") in
                // onButtonClick.
                updateSubmitButton();
            }
        });
        return rootView;
    }

    /**
     * Requires noteRequest to be set, which onValidationSucceeded does just before calling this.
     */
    private void submitNote()
    {
        if(noteHelper==null)
        {
            // The 5002 passed here is the id showResult switches on; NoteSubmitter also passes
            // 5002 to AddCommentRequest.
            noteHelper=new NoteSubmitter(this,5002);
        }
        Utils.hideSoftKeypad(rootView);
        updateSubmitButton();
        noteHelper.sendNoteRequest(noteRequest);
        Utils.showProgressBar(this,rootView);
    }

    @Override
    public void showResult(ResponseHolder response) {
        switch(response.getCallId())
        {
            case 5002:
                // The cast relies on AddCommentRequest parsing its response into NoteResponse.
                addCommentResponse = (NoteResponse) response.getResult();
                updateSubmitButton();
                showResultDialog();
                Utils.stopProgressBar(NoteFragment.this);
                break;
            default:
                AppLogger.log(TAG,"In default case");
        }
    }

    @Override
    public void showError(ResponseHolder response) {
        // A 301 or 302 status also opens MaintenanceActivity, but the failure dialog below is
        // still shown.
        if(response.getStatusCode()==301|| response.getStatusCode()==302){
            Intent intent=new Intent(activity, MaintenanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        updateSubmitButton();
        showFailedDialog();
        Utils.stopProgressBar(NoteFragment.this);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE));
        // Returns true only when there is an active network and it is connected.
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected());
    }

    private void showFailedDialog()
    {
        // For example, with no connection the user sees network_seems_to_be_offline instead of the
        // generic failed_desc.
        String displayText=(isNetworkAvailable())?activity.getString(R.string.failed_desc):activity.getString(R.string.network_seems_to_be_offline);
        Utils.showCustomDialog(activity,activity.getString(R.string.failed_title),displayText,activity.getString(R.string.close_button),
                R.color.colorPrimary,R.mipmap.failed_icon, NoteFragment.this,FAILED_SAVING);
    }

    private void showResultDialog()
    {

        // The checks short-circuit in order, so a null response or a null result counts as failure
        // before the success flag is read.
        if(addCommentResponse==null||addCommentResponse.getAddCommentToRWResult()==null
                ||!addCommentResponse.getAddCommentToRWResult().getResult().getIsSuccess()) {
            showFailedDialog();
        }
        else
        {
            Utils.showCustomDialog(activity,activity.getString(R.string.success_title),activity.getString(R.string.success_desc),activity.getString(R.string.close_button),
                    R.color.colorPrimary,R.mipmap.done_icon, NoteFragment.this,SUCCESSFULLY_SAVED);

        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(noteHelper!=null)
        {
            // The helper is still null if nothing was ever submitted.
            noteHelper.destroyLoader();
        }
    }

    @Override
    public void onButtonClick(int buttonResult) {
        switch (buttonResult)
        {
            case SUCCESSFULLY_SAVED:
                // Clearing the field makes the TextWatcher disable the button.
                noteText.setText("");
                break;
            // The text is kept so the user can try again.
            case FAILED_SAVING:
                break;
            default:
                AppLogger.log(TAG,"In default case");
        }
        updateSubmitButton();
    }

    @Override
    public void onValidationSucceeded() {
        // The comment uses the untrimmed text, even though validation checked the trimmed text.
        noteRequest=new NoteRequest(roadworkId,new Comment(noteText.getText().toString(),false,false,false));
        submitNote();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // An EditText shows its error inline, and any other view shows it as a toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getActivity());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * These codes are passed to showCustomDialog and come back through onButtonClick.
     */
    @Keep
    public static final int SUCCESSFULLY_SAVED = 1;
    @Keep
    public static final int FAILED_SAVING = 2;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Keeps this instance, and with it noteHelper and the other fields, across configuration
        // changes.
        setRetainInstance(true);
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-attach the listener when the helper's current one is no longer active
        if(noteHelper!=null&&!noteHelper.getResult().isReady())
        {
            noteHelper.loadData(isLoading());
        }
        updateSubmitButton();
    }
}
