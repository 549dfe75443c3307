/*
 * Three callbacks, receiving a UserPosition, a TeamMember and a TeamUserDepartment parent in turn.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.valtefen.xsoft.x6.entity.UserPosition;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.crm.TeamUserDepartment;

public interface OnAddTeamMemberListener {
    void onNext(UserPosition position);// 选择了职位

    void onOk(TeamMember member);//输入了默认负责比例

    void onFinish(TeamUserDepartment parent);//确认添加
}
