/*
 * Registry type fixed to Item elements, adding no members of its own.
 */
package faith;

public class ThroughoutRegistry extends authority.Registry<throughout.Item> {
}
