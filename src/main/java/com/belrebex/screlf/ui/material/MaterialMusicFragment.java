/*
 * Shows a single-column list of audio materials held by MaterialMusicViewModel. Whenever the view
 * model's addMedia event fires, it opens the system picker filtered to audio files. initData
 * attaches the list and prepares uploading. The picker result, matched by request code 1, is
 * turned into a path and passed to viewModel.uploadFile.
 */
package com.belrebex.screlf.ui.material;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.R;
import com.belrebex.screlf.adapter.decoration.GridItemDecoration;
import com.belrebex.screlf.app.AppViewModelFactory;
import com.belrebex.screlf.bean.base.BaseFragment;
import com.belrebex.screlf.databinding.FragmentMaterialMusicBinding;
import com.belrebex.screlf.wxapi.upload.UIDisplayer;

public class MaterialMusicFragment extends BaseFragment<FragmentMaterialMusicBinding, MaterialMusicViewModel> {

    private UIDisplayer uiDisplayer;

    @Override
    public MaterialMusicViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MaterialMusicViewModel.class);
    }

    @Override
    public void initData() {
        // A span count of 1 makes the grid a plain vertical list. The decoration below repeats
        // that count.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),1);
        binding.recycleMaterial.setLayoutManager(layoutManager);
        binding.recycleMaterial.addItemDecoration(new GridItemDecoration(1,10));
        // Each call requests the first page again; the adapter is attached only the first time for
        // this view model.
        viewModel.initAdapter(getContext(),binding.recycleMaterial);
        // uiDisplayer shows the upload's progress and failure on this screen.
        uiDisplayer = new MaterialUploadDisplayer(viewModel);
        viewModel.initStsAuth(uiDisplayer);
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_material_music;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The emitted value is ignored; the picker always asks for audio.
        viewModel.uc.addMedia.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer type) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("audio/*");
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code returns without uploading.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            // Utils.getPath resolves the Uri to a path string. uploadFile reads the duration from
            // it and then uploads from it.
            String path = Utils.getPath(getContext(), uri);
            System.out.println("file : " + path);
            viewModel.uploadFile(path);
        }
    }
}
