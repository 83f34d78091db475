/*
 * Carries the total amount shown in the summary's total row; the amount may be null, which
 * MaterialSummaryRVAdapter displays as zero.
 */
package nl.zaldanex.wowapp.workscreen.material.materialsummary;

import java.io.Serializable;

public class TotalCostItem implements Serializable {

    private Double amount;

    public TotalCostItem(Double amount) {
        this.amount = amount;
    }

    public Double getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "TotalCost{" +
                "TotalCostAmount=" + amount +
                '}';
    }
}
