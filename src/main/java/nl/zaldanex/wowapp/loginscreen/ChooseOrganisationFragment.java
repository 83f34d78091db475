/*
 * Lets the user pick one of the linked accounts and log in with it. onCreateView fills a ListView
 * with the linked users from UserDataManager, clears their Selected flags and disables the submit
 * button. selectUser stores the choice and enables the button; the fragment hands itself to
 * OrganisationAdapter, so the list can reach it. Submit starts a LoginHelper validate call with id
 * 5004, and showResult acts only on that id.
 */
package nl.zaldanex.wowapp.loginscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.ListIterator;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.MoorPreferences;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.loginscreen.loginbeans.LinkedUserList;
import nl.zaldanex.wowapp.loginscreen.loginbeans.UserValidateResponse;

/**
 * Fragment to present optional organisations for the user to choose from.
 */

public class ChooseOrganisationFragment extends BaseFragment {

    private Button submitButton;
    private View rootView;
    private LinkedUserList selectedUser;
    /**
     * Created on the first submit with call id 5004 and reused for later presses; the fragment
     * itself is the ResultHost that receives the answer.
     */
    private LoginHelper loginHelper = null;

    /**
     * Remembers the chosen linked user and enables the submit button.
     *
     * @param user the chosen linked user
     */

    public void selectUser(LinkedUserList user){
        submitButton.setEnabled(true);
        selectedUser = user;
    }

    @Override
    public void showError(ResponseHolder holder){
        // Only stops the progress bar; the chosen user and the enabled button stay as they were,
        // so the user can press submit again.
        Utils.stopProgressBar(this);
    }

    @Override
    public void showResult(ResponseHolder holder){
        // Response of the validate call
        if(holder.getCallId() == 5004) {
            //Clear pref key
            MoorPreferences.getInstance(getContext()).removeValue("CONF_INFO");
            MoorPreferences.getInstance(this.getContext()).removeValue("USER_INFO");
            // The stored CONF_INFO and USER_INFO values are removed before Utils.PerformLogin
            // runs. selectedUser is set here, because this fragment starts the id 5004 call only
            // when a user is chosen. Its name and password are RSA-encrypted before hand-over.
            Utils.PerformLogin(this, holder, activity, (UserValidateResponse) holder.getResult()
                               , Utils.RSAEncrypt(selectedUser.getUserName()), Utils.RSAEncrypt(selectedUser.getPassword()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_organisation, container, false);
        // Add organisation list to the listview
        ListView list = rootView.findViewById(R.id.lvChooseOrganisation);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        submitButton.setEnabled(false);

        ArrayList<LinkedUserList> linkedUsers = UserDataManager.getInstance().getLinkedUsers();

        ListIterator<LinkedUserList> lul = linkedUsers.listIterator();
        while(lul.hasNext()){
            LinkedUserList tempUser = lul.next();
            // Clears any selection left from earlier use, so the list opens with nothing marked
            // while the button is still disabled.
            if(tempUser.isSelected())
                tempUser.setIsSelected(false);
        }
        list.setAdapter(new OrganisationAdapter(activity, this, linkedUsers, selectedUser));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Show progress bar
                Utils.showProgressBar(ChooseOrganisationFragment.this, rootView);
                // The button is enabled only through selectUser, but selectUser also accepts null,
                // so the progress bar is stopped again when nothing is chosen.
                if(selectedUser != null){
                    if(loginHelper == null)
                        loginHelper = new LoginHelper(ChooseOrganisationFragment.this, 5004);
                    loginHelper.login(selectedUser.getUserName(), selectedUser.getPassword());
                }else {
                    Utils.stopProgressBar(ChooseOrganisationFragment.this);
                }
            }
        });

        return rootView;
    }
}
