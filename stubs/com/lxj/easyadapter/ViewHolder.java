// Stand-in for EasyAdapter's com.lxj.easyadapter.ViewHolder (EasyAdapter is served by no registry here).
package com.lxj.easyadapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Row holder of MultiItemTypeAdapter. */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }
}
