/*
 * Callback that hands on the MaterialMasterList entry the user picked.
 */
package nl.zaldanex.wowapp.workscreen.material;

import androidx.annotation.Keep;

import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList;

public interface MaterialSelection {
    @Keep
    void onMaterialSelected(MaterialMasterList selectedMaterial);
}
