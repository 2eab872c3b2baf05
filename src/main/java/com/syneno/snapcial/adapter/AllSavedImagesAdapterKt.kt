package com.syneno.snapcial.adapter
