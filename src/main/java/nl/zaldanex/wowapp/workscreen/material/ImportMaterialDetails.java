/*
 * Callback that a host of the import screen implements to receive the outcome when the user
 * confirms an import.
 */
package nl.zaldanex.wowapp.workscreen.material;

import androidx.annotation.Keep;

public interface ImportMaterialDetails {
    @Keep
    void onMaterialDetailsImported(boolean importMaterialResponse);
}
