// Stand-in for the loading-button library's ProgressType (com.github.velvevex.loadingbutton.animatedDrawables),
// which no registry serves; only the value the callers name.
package com.github.velvevex.loadingbutton.animatedDrawables;

public enum ProgressType {
    INDETERMINATE
}
