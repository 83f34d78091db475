/*
 * Declares an empty class with no fields or methods.
 */
package nl.zaldanex.wowapp.workscreen.beans.commonbeans;

public class NoData {

}
