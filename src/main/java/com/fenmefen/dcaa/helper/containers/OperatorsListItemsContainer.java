/*
 * Wraps a list of Operator objects. Note that the getter is getOperatorsList while the setter is
 * setOperatorList. The no-argument constructor leaves the list null until the setter is called.
 */
package com.fenmefen.dcaa.helper.containers;

import com.fenmefen.dcaa.data.remote.models.Operator;

import java.util.List;

public class OperatorsListItemsContainer {
    List<Operator> operatorList;

    public OperatorsListItemsContainer(){}

    public OperatorsListItemsContainer(List<Operator> operatorList){
        setOperatorList(operatorList);
    }

    public List<Operator> getOperatorsList() {
        return operatorList;
    }

    public void setOperatorList(List<Operator> operatorList) {
        this.operatorList = operatorList;
    }
}
