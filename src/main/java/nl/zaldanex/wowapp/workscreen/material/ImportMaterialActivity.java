/*
 * Hosts ImportMaterialFragment, which lists what was saved for a roadwork, and reports back when
 * the user confirms the import. The screen hands the material details and roadwork id to the
 * fragment, then waits for onMaterialDetailsImported, which returns the flag under
 * ImportMaterialData with RESULT_OK and closes the screen.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentTransaction;

import nl.zaldanex.moorlibrary.BaseActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;

public class ImportMaterialActivity extends BaseActivity implements ImportMaterialDetails {

    @Keep
    private final static String IMPORT_MATERIAL = "ImportMaterial";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_material);
        setupToolbar(R.id.toolbar, R.mipmap.back_arrow).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeypad(getCurrentFocus());
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        MaterialDetails materialDetails = (MaterialDetails) intent.getSerializableExtra("MaterialDetails");
        // Defaults to 0 here, while the add screens default to 1.
        int roadworkId = intent.getIntExtra("RoadworkId", 0);

        Bundle bundle = new Bundle();
        bundle.putSerializable("MaterialDetailsToFragment", materialDetails);

        // This is stored with putSerializable as a boxed Integer. The fragment reads it with
        // getInt, which returns the same value for an Integer held in a Bundle.
        bundle.putSerializable("RoadworkId", roadworkId);
        ImportMaterialFragment fragment = new ImportMaterialFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null)
            transaction.add(R.id.importMaterialFragmentContainer, fragment, IMPORT_MATERIAL);
        transaction.commit();
    }

    @Override
    public void onMaterialDetailsImported(boolean importMaterialResponse) {
        Intent intent = new Intent();
        intent.putExtra("ImportMaterialData", importMaterialResponse);
        setResult(RESULT_OK, intent);
        finish();
    }
}
