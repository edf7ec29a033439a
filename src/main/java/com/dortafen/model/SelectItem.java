/*
 * A Serializable pair of name and value strings with plain getters and setters. Both start null
 * and are stored without checks.
 */
package com.dortafen.model;

import java.io.Serializable;

public final class SelectItem implements Serializable {
    private String name;
    private String value;

    public SelectItem() {
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
