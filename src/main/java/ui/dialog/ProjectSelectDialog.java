/*
 * Lists the projects by name in a dialog and passes the chosen project to the listener; cancelling
 * passes nothing. The names are read from projectList when show runs.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valtatra.sipps.business.house.model.EmpjProjectInfoApp;

import java.util.List;

/**
 * 用户有多个项目时，先选择一个项目，选中的项目通过 onProjectSelected 返回
 */
public class ProjectSelectDialog {

    public interface OnProjectSelectedListener {
        void onProjectSelected(EmpjProjectInfoApp projectInfo);
    }

    public Context context;
    public List<EmpjProjectInfoApp> projectList;
    public OnProjectSelectedListener listener;

    public ProjectSelectDialog(Context context, List<EmpjProjectInfoApp> projectList, OnProjectSelectedListener listener) {
        this.context = context;
        this.projectList = projectList;
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[projectList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = projectList.get(i).getTheName();
        }
        new AlertDialog.Builder(context)
                .setTitle("请选择项目")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, and it matches the project at that index
                        // because names were built in list order, so projectList must not change
                        // while the dialog is open.
                        listener.onProjectSelected(projectList.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
