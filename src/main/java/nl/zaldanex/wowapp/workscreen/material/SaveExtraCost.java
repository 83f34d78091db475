/*
 * Callback handing on the SaveSubmitMaterialResponse that results from saving an extra cost.
 */
package nl.zaldanex.wowapp.workscreen.material;

import androidx.annotation.Keep;

import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public interface SaveExtraCost {
    @Keep
    void onExtraCostSaved(SaveSubmitMaterialResponse saveSubmitMaterialResponse);
}
