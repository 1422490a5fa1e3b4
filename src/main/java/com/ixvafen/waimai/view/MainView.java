/*
 * Entity view that also receives a VersionBean through CheckVersion.
 */
package com.ixvafen.waimai.view;

import com.ixvafen.waimai.beans.VersionBean;

public interface MainView<M> extends EntityView<M> {
    void CheckVersion(VersionBean versionBean);
}
