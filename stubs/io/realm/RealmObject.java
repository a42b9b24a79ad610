// Stand-in for Realm's model base class (io.realm; the served library needs its bytecode plugin and the code
// calls it by minified names).
package io.realm;

public abstract class RealmObject {
}
