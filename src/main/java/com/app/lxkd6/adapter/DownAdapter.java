/*
 * Binds each Aria download entity to an ItemDownBinding row and controls the task from the row's
 * button. updateState and setProgress find the row whose entity has the same key, store the new
 * entity there and rebind only that row. An entity whose key is not in the list is ignored, so a
 * task must be in the list given to the constructor before its callbacks arrive.
 */
package com.app.lxkd6.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lxkd6.databinding.ItemDownBinding;
import com.app.main.R;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.inf.IEntity;

import java.util.List;

/**
 * DownActivity's list of Aria download tasks: name, progress, size and state of each, with a
 * button that stops a running task and resumes a stopped one. DownActivity's Aria callbacks hand
 * the changed task to updateState and setProgress.
 */
public class DownAdapter extends RecyclerView.Adapter<DownAdapter.ViewHolder> {
    /**
     * Held as passed, not copied; rows are replaced in place here but never added or removed.
     */
    private final List<AbsEntity> data;

    public DownAdapter(List<AbsEntity> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemDownBinding binding = holder.binding;
        AbsEntity entity = data.get(position);
        // A normal entity shows its file name; any other kind falls back to its task key.
        binding.name.setText(entity instanceof AbsNormalEntity ? ((AbsNormalEntity) entity).getFileName() : entity.getKey());
        binding.progress.setProgress(entity.getPercent());
        // A running task shows its speed, then " / ", then its total size; every other state shows
        // only the size.
        binding.size.setText(entity.getState() == IEntity.STATE_RUNNING
                ? entity.getConvertSpeed() + " / " + entity.getConvertFileSize()
                : entity.getConvertFileSize());
        binding.state.setText(stateText(entity.getState()));
        // A finished task has nothing to stop or resume, so its button is hidden.
        binding.button.setVisibility(entity.isComplete() ? View.GONE : View.VISIBLE);
        binding.button.setText(isActive(entity.getState()) ? R.string.down_pause : R.string.down_resume);
        // The state is read again at click time from the entity captured at bind; updateState
        // rebinds with each new entity, so the captured entity is the one shown.
        binding.button.setOnClickListener(view -> {
            if (isActive(entity.getState())) {
                // Aria is given the entity's id, while rows are matched by key.
                Aria.download(view.getContext()).load(entity.getId()).stop();
            } else {
                Aria.download(view.getContext()).load(entity.getId()).resume();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Shows the new state of a task (DownActivity's start, stop, complete ... callbacks). */
    public void updateState(AbsEntity entity) {
        // indexOf returns -1 for an unknown key, and then nothing changes.
        int index = indexOf(entity);
        if (index >= 0) {
            data.set(index, entity);
            notifyItemChanged(index);
        }
    }

    /** Shows the progress of a running task (DownActivity's taskRunning). */
    public void setProgress(AbsEntity entity) {
        int index = indexOf(entity);
        if (index >= 0) {
            data.set(index, entity);
            notifyItemChanged(index);
        }
    }

    /**
     * A linear scan that compares keys with equals; the first match wins, so with duplicate keys
     * only the first row is updated.
     */
    private int indexOf(AbsEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getKey().equals(entity.getKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Running, waiting, pre and post-pre count as in progress: in these states the button stops
     * the task, and in any other state it resumes the task.
     */
    private static boolean isActive(int state) {
        return state == IEntity.STATE_RUNNING || state == IEntity.STATE_WAIT
                || state == IEntity.STATE_PRE || state == IEntity.STATE_POST_PRE;
    }

    /**
     * Pre and post-pre are shown as running; any state not listed, including stop, shows the
     * stopped text.
     */
    private static int stateText(int state) {
        switch (state) {
            case IEntity.STATE_RUNNING:
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                return R.string.down_state_running;
            case IEntity.STATE_WAIT:
                return R.string.down_state_wait;
            case IEntity.STATE_COMPLETE:
                return R.string.down_state_complete;
            case IEntity.STATE_FAIL:
                return R.string.down_state_fail;
            default:
                return R.string.down_state_stop;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemDownBinding binding;

        public ViewHolder(ItemDownBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
