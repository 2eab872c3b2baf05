#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource that src/main/res defines and that the given
R files (src/main/java/com/syneno/snapcial/R.java, R.2.java .. R.6.java) name is pinned to the id given
there, so numeric ids in the code keep their values. aapt1 cannot pin attr ids, and it wants attr as the first
type (0x7f01), which the given R gives to anim: attr and anim are left out (the code names no such id by number).
Run it after adding resources:  python3 tools/pin-resources.py
"""
import glob, os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src/main/res')
given = {}
for f in sorted(glob.glob(os.path.join(ROOT, 'src/main/java/com/syneno/snapcial/R*.java'))):
    kind = None
    for line in open(f):
        m = re.search(r'class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and kind not in (None, 'R', 'attr', 'anim', 'styleable'):
            given[(kind, m.group(1))] = int(m.group(2), 0)

defined = set()
TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
        'bool': 'bool', 'string-array': 'array', 'integer-array': 'array', 'array': 'array'}
for d in os.listdir(RES):
    kind = d.split('-')[0]
    for f in os.listdir(os.path.join(RES, d)):
        if kind != 'values':
            defined.add((kind, f.split('.')[0]))
        elif f != 'public.xml':
            text = open(os.path.join(RES, d, f)).read()
            for tag, name in re.findall(r'<(\w[\w-]*)\s+name="([^"]+)"', text):
                if tag in TAGS:
                    defined.add((TAGS[tag], name.replace('.', '_')))
            for name in re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text):
                defined.add(('id', name))
            for t, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                defined.add((t, name))
            for name in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                defined.add((name[1], name[0]))

rows = sorted((v, k, n) for (k, n), v in given.items() if (k, n) in defined)
with open(os.path.join(RES, 'values/public.xml'), 'w') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/pin-resources.py -->\n<resources>\n')
    for v, k, n in rows:
        out.write(f'    <public type="{k}" name="{n}" id="0x{v:08x}" />\n')
    out.write('</resources>\n')
print(f'public.xml: {len(rows)} resources pinned')
